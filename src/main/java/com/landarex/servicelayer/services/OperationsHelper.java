/*
 * Runs storage management operations against a CIM server reached over WBEM: clearing
 * configuration, creating, renaming and deleting volumes, formatting, secure erase, reading
 * allowed operations and reading live temperatures. Most public methods first call
 * initializeHostAndClient, which uses a vSphere CIM services ticket to replace the shared static
 * client and host. They then build CIM object paths from the ServiceObject key and either invoke
 * an extrinsic method or read an instance. Drive and volume keys start with the controller SAS
 * address before the first underscore. Some operations instead send a binary command packet,
 * Base64-encoded, through the StoreLib command service and decode the reply, and most failures are
 * logged and turned into a status constant or null.
 */
package com.landarex.servicelayer.services;

import com.landarex.servicelayer.configuration.ConfigDataCreator;
import com.landarex.servicelayer.configuration.SL_WH_DD_INFO;
import com.landarex.servicelayer.configuration.SL_WH_SSD_INFO;
import com.landarex.servicelayer.datamodel.ControllerOperationalCapabilities;
import com.landarex.servicelayer.datamodel.DynamicProperties;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.OperationalCapabilities;
import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.datamodel.PhysicalDriveOperationalCapabilities;
import com.landarex.servicelayer.datamodel.VirtualDriveOperationalCapabilities;
import com.landarex.servicelayer.provider.DataProviderImpl;
import com.landarex.servicelayer.repository.ServiceLayerRepository;
import com.landarex.servicelayer.utils.CimUtil;
import com.landarex.servicelayer.utils.Constants;
import com.landarex.servicelayer.utils.ConversionUtil;
import com.landarex.servicelayer.utils.SimpleCommandPacket;
import com.vmware.vim25.HostServiceTicket;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ServiceContent;

import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger64;
import javax.wbem.CloseableIterator;
import javax.wbem.client.WBEMClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.sblim.cimclient.internal.http.BASE64Encoder;

public class OperationsHelper
{

    /**
     * Shared by every static method and replaced by initializeHostAndClient at the start of most
     * operations, so a call works against the server of the ServiceObject it was given. It is set
     * to null when no ticket can be obtained for an object that has a uid.
     */
    private static WBEMClient client;
    /**
     * Connection details that CimUtil.createObjectPath uses together with client to build every
     * object path here; it is always replaced in step with client.
     */
    private static Host host;
    private final static Log _logger = LogFactory.getLog(OperationsHelper.class);

    /**
     * Seeds the static host and client. Because they are static, each new instance overwrites the
     * values every caller sees, and the next initializeHostAndClient call replaces them again.
     */
    public OperationsHelper(Host hostObj, WBEMClient wbemClient)
    {
        host = hostObj;
        client = wbemClient;
    }

    /**
     * Uses the whole ServiceObject key as the controller SAS address and calls clearConfiguration
     * on that controller's storage configuration service, whose Name key is the address followed
     * by _StorageConfigurationService. Returns the method's return value parsed as an int, or
     * RET_VAL_EXCEPTION if any step throws, including when invokeMethod yields null and toString
     * fails.
     */
    public static int clearConfiguration(ServiceObject servObj)
    {
        _logger.info("Clear Configuration initiated for controller :" + servObj.getKey());
        try
        {
            // Must run before any object path is built, because createObjectPath reads the static
            // client and host that this call replaces.
            initializeHostAndClient(servObj);
            String ctrlSASAddress = servObj.getKey();
            // Slot 0 is filled inside the branch below because the Name key depends on the service
            // class; slots 1 and 2 are the same for both.
            CIMProperty<?>[] names = new CIMProperty<?>[3];
            String sysCreationClassName = "STX_MegaRAIDHBA";
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    sysCreationClassName, true, true, null);
            names[2] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSASAddress, true, true, null);
            CIMObjectPath objPath;
            Object rval;
            if (sysCreationClassName.contains("STX_MegaRAIDHBA"))
            {
                names[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSASAddress + "_"
                        + "StorageConfigurationService", true, true, null);
                objPath = CimUtil.createObjectPath(client, host, "STX_StorageConfigurationService", names);
                rval = CimUtil.invokeMethod(client, objPath, "clearConfiguration", null, null);

            } else
            {
                names[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSASAddress + "_"
                        + "IntegratedStorageConfigurationService", true, true, null);
                objPath = CimUtil.createObjectPath(client, host, "STX_IntegratedStorageConfigurationService", names);
                rval = CimUtil.invokeMethod(client, objPath, "clearConfiguration", null, null);
            }
            // A result that is not numeric throws NumberFormatException, which the catch turns
            // into RET_VAL_EXCEPTION.
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Clear Configuration failed for controller :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Creates virtual drives with a StoreLib passthrough packet instead of a CIM configuration
     * method. The order matters: the connection is refreshed, the controller view supplies the ID
     * and sequence number, each PD key is resolved to a PhysicalDrive so ConfigDataCreator can lay
     * out the packet, and only then is the packet sent. Returns the status from the first output
     * argument; an unknown PD, a missing controller ID or a failed send all give
     * RET_VAL_EXCEPTION.
     */
    public static int createVD(ServiceObject servObj, ConfigParams cfgParams)
    {
        _logger.info("Create VD initiated on controller :" + servObj.getKey() + " With the configuration of "
                + cfgParams.getNumVirtualDrives() + " with each size of " + cfgParams.getVdSize() + " using "
                + cfgParams.getPdKeyPropsList().size() + " PDs");
        try
        {
            String ctrlSasAdd = servObj.getKey();
            initializeHostAndClient(servObj);
            CIMInstance instance = getCtrlInstance(ctrlSasAdd);
            // getCtrlID throws when the ID cannot be read, so no packet is built for an unknown
            // controller.
            int ctrlID = getCtrlID(instance);
            short ctrlSequenceNumber = getCtrlSequenceNumber(instance);
            // Replaces the list of PD key strings with full PhysicalDrive objects; one unknown key
            // aborts the whole creation before any command is sent.
            cfgParams.setPdListForConfig(createPDListForDG(cfgParams.getPdKeyPropsList()));
            SimpleCommandPacket cmdPacket = ConfigDataCreator.createConfigCommandPacket(ctrlID, ctrlSasAdd,
                    ctrlSequenceNumber, cfgParams);
            // If the passthrough fails, outArgs comes back with null entries, so reading
            // outArgs[0] throws and the catch returns RET_VAL_EXCEPTION.
            CIMArgument<?>[] outArgs = fireSLPassthroughCmd(cmdPacket, ctrlSasAdd);
            return Integer.parseInt(outArgs[0].getValue().toString());
        } catch (Exception e)
        {
            _logger.error("Create VD failed for controller :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Formats an SSD given a key of the form controllerSAS_deviceId; for example ABC_12 gives
     * SystemName ABC and DeviceID 12. The disk is first addressed under
     * STX_InitiatorTargetController. If invokeMethod yields null, the same disk is tried under
     * STX_IntegratedRAIDController, and the result of whichever call ran last is parsed.
     */
    public static int formatSSD(ServiceObject servObj)
    {
        _logger.info("Format SSD initiated for PD :" + servObj.getKey());
        try
        {
            String pdKey = servObj.getKey();
            // indexOf returns -1 when the key has no underscore, so substring(0, -1) throws and
            // the method returns RET_VAL_EXCEPTION.
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String pdId = pdKey.substring(pdKey.indexOf("_") + 1);
            initializeHostAndClient(servObj);
            CIMProperty<?>[] names = new CIMProperty<?>[3];
            names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_InitiatorTargetController", true, true, null);
            names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, pdId, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_DiskDrive", names);
            Object rVal = CimUtil.invokeMethod(client, objPath, "FormatSSD", null, null);
            // A null result is taken to mean the first controller class did not match, so all
            // three keys are rebuilt with the other class. If the second call also returns null,
            // toString throws and the catch applies.
            if (rVal == null)
            {
                names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
                names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                        "STX_IntegratedRAIDController", true, true, null);
                names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, pdId, true, true, null);
                objPath = CimUtil.createObjectPath(client, host, "STX_DiskDrive", names);
                rVal = CimUtil.invokeMethod(client, objPath, "FormatSSD", null, null);
            }
            return Integer.parseInt(rVal.toString());
        } catch (Exception e)
        {
            _logger.error("Formar SSD failed for PD :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }


    /**
     * Formats at controller level. The key is the controller SAS address itself, used as the Name
     * of the controller object on which FormatDD is invoked. Like formatSSD, it tries
     * STX_InitiatorTargetController first and falls back to STX_IntegratedRAIDController when the
     * first call returns null.
     */
    public static int formatWD(ServiceObject servObj)
    {
        _logger.info("Format WD initiated for Controller :" + servObj.getKey());
        try
        {
            String ctrlSASAddress = servObj.getKey();
            initializeHostAndClient(servObj);
            CIMProperty<?>[] names_it = new CIMProperty<?>[2];
            names_it[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSASAddress, true, true, null);
            names_it[1] = CimUtil.createCIMProperty("CreationClassName", CIMDataType.STRING_T,
                    "STX_InitiatorTargetController", true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_InitiatorTargetController", names_it);
            Object rval = CimUtil.invokeMethod(client, objPath, "FormatDD", null, null);
            // The fallback needs its own key array because the controller class is both the
            // CreationClassName key and the class of the object path.
            if (rval == null)
            {
                CIMProperty<?>[] names_ir = new CIMProperty<?>[2];
                names_ir[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSASAddress, true, true, null);
                names_ir[1] = CimUtil.createCIMProperty("CreationClassName", CIMDataType.STRING_T,
                        "STX_IntegratedRAIDController", true, true, null);
                objPath = CimUtil.createObjectPath(client, host, "STX_IntegratedRAIDController", names_ir);
                rval = CimUtil.invokeMethod(client, objPath, "FormatDD", null, null);
            }
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Formar WD failed for Controller :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Starts a secure erase on one physical drive, addressed as an STX_DiskDrive under the
     * controller's SAS address. strEraseType must be decimal text fitting UnsignedInteger16; for
     * example "2" becomes EraseType 2. A non-numeric string throws NumberFormatException before
     * any connection work, and a value outside 0 to 65535 is rejected when the argument is built;
     * both cases end in RET_VAL_EXCEPTION.
     */
    public static int secureEraseStartPD(ServiceObject servObj, String strEraseType)
    {
        _logger.info("Erase initiated for PD :" + servObj.getKey() +" with the erase type "+strEraseType);
        try
        {
            String pdKey = servObj.getKey();
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String pdId = pdKey.substring(pdKey.indexOf("_") + 1);
            int eraseType = Integer.parseInt(strEraseType);
            initializeHostAndClient(servObj);
            CIMProperty<?>[] names = new CIMProperty<?>[3];

            names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T, "STX_MegaRAIDHBA",
                    true, true, null);
            names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, pdId, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_DiskDrive", names);
            CIMArgument<?>[] inArgs = new CIMArgument<?>[1];
            // opArgs receives any output arguments of SecureEraseStart; only the return value is
            // used here.
            CIMArgument<?>[] opArgs = new CIMArgument<?>[1];
            inArgs[0] = new CIMArgument<UnsignedInteger16>("EraseType", CIMDataType.UINT16_T, new UnsignedInteger16(
                    eraseType));
            // If invokeMethod returns null, toString throws and the catch returns
            // RET_VAL_EXCEPTION.
            Object rval = CimUtil.invokeMethod(client, objPath, "SecureEraseStart", inArgs, opArgs);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Erase failed for PD :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Stops an erase started by secureEraseStartPD and addresses the same STX_DiskDrive keys. On
     * failure it returns RET_VAL_FAILED, not the RET_VAL_EXCEPTION the start call returns, so a
     * caller has to test for both constants.
     */
    public static int secureEraseStopPD(ServiceObject servObj)
    {
        try
        {
            String pdKey = servObj.getKey();
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String deviceId = pdKey.substring(pdKey.indexOf("_") + 1);

            initializeHostAndClient(servObj);
            CIMProperty<?>[] names = new CIMProperty<?>[3];
            names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T, "STX_MegaRAIDHBA",
                    true, true, null);
            names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, deviceId, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_DiskDrive", names);
            Object rval = CimUtil.invokeMethod(client, objPath, "SecureEraseStop", null, null);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Erase stop failed for PD :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_FAILED;
    }

    /**
     * Volume variant of the secure erase. The whole key, controller prefix included, is the
     * DeviceID of the STX_StorageVolume, and only the part before the first underscore becomes
     * SystemName; for example key ABC_3 yields SystemName ABC and DeviceID ABC_3. The erase type
     * follows the same parsing rules as in secureEraseStartPD.
     */
    public static int secureEraseStartVD(ServiceObject servObj, String strEraseType)
    {
        try
        {
            String vdKey = servObj.getKey();
            String ctrlSasAdd = vdKey.substring(0, vdKey.indexOf("_"));
            int eraseType = Integer.parseInt(strEraseType);
            initializeHostAndClient(servObj);
            CIMProperty<?>[] names = new CIMProperty<?>[3];
            names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T, "STX_MegaRAIDHBA",
                    true, true, null);
            names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, vdKey, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_StorageVolume", names);
            CIMArgument<?>[] inArgs = new CIMArgument<?>[1];
            CIMArgument<?>[] opArgs = new CIMArgument<?>[1];
            inArgs[0] = new CIMArgument<UnsignedInteger16>("EraseType", CIMDataType.UINT16_T, new UnsignedInteger16(
                    eraseType));
            Object rval = CimUtil.invokeMethod(client, objPath, "SecureEraseStart", inArgs, opArgs);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Erase failed for VD :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Stops a volume erase using the same keys as secureEraseStartVD. Failures return
     * RET_VAL_FAILED.
     */
    public static int secureEraseStopVD(ServiceObject servObject)
    {
        try
        {
            String vdKey = servObject.getKey();
            String ctrlSasAdd = vdKey.substring(0, vdKey.indexOf("_"));
            initializeHostAndClient(servObject);
            CIMProperty<?>[] names = new CIMProperty<?>[3];
            names[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            names[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T, "STX_MegaRAIDHBA",
                    true, true, null);
            names[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, vdKey, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_StorageVolume", names);
            Object rval = CimUtil.invokeMethod(client, objPath, "SecureEraseStop", null, null);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Erase stop failed for VD :" + servObject.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_FAILED;
    }

    /**
     * Deletes a volume by returning it to its storage pool. returnToStoragePool catches its own
     * errors and returns RET_VAL_EXCEPTION, so the catch here only sees failures before that call,
     * such as a key without an underscore, and reports them as RET_VAL_FAILED.
     */
    public static int deleteVD(ServiceObject servObject)
    {
        _logger.info("Delete initiated for VD :" + servObject.getKey());
        try
        {
            String vdKey = servObject.getKey();
            String ctrlSasAdd = vdKey.substring(0, vdKey.indexOf("_"));
            initializeHostAndClient(servObject);
            return returnToStoragePool(ctrlSasAdd, vdKey);
        } catch (Exception e)
        {
            _logger.error("Delete failed for VD :" + servObject.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_FAILED;
    }

    /**
     * Renames a volume by calling createOrModifyElementFromStoragePool on the controller's storage
     * configuration service. The new ElementName is passed together with the ElementType, Size and
     * TheElement arguments built below. Returns the method's return value, or RET_VAL_EXCEPTION on
     * any failure.
     */
    public static int renameVD(ServiceObject servObj, String newName)
    {
        _logger.info("Delete initiated for VD :" + servObj.getKey()+" with the name:"+newName);
        try
        {
            String vdKey = servObj.getKey();
            String ctrlSasAdd = vdKey.substring(0, vdKey.indexOf("_"));
            initializeHostAndClient(servObj);
            CIMArgument<?>[] inArgs = new CIMArgument<?>[4];
            CIMArgument<?>[] opArgs = new CIMArgument<?>[2];
            CIMProperty<?>[] vdKeyProps = new CIMProperty<?>[4];
            vdKeyProps[0] = CimUtil.createCIMProperty("CreationClassName", CIMDataType.STRING_T, "STX_StorageVolume",
                    true, true, null);
            vdKeyProps[1] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, vdKey, true, true, null);
            vdKeyProps[2] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            vdKeyProps[3] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            CIMObjectPath vdObjPath = CimUtil.createObjectPath(client, host, "STX_StorageVolume", vdKeyProps);
            // Keeps only the part of the path from the namespace onward, so the reference passed
            // as TheElement carries no scheme, address or port.
            vdObjPath = trimObjectPath(vdObjPath);

            inArgs[0] = new CIMArgument<String>("ElementName", CIMDataType.STRING_T, newName);
            inArgs[1] = new CIMArgument<UnsignedInteger16>("ElementType", CIMDataType.UINT16_T, new UnsignedInteger16(
                    0x8000));
            inArgs[2] = new CIMArgument<UnsignedInteger64>("Size", CIMDataType.UINT64_T, new UnsignedInteger64(
                    "123456"));
            // TheElement is typed with the STX_StorageVolume class name, so it travels as a
            // reference to that class rather than as a string.
            inArgs[3] = new CIMArgument<CIMObjectPath>("TheElement", new CIMDataType("STX_StorageVolume"), vdObjPath);

            CIMProperty<?>[] keyProps = new CIMProperty<?>[3];
            keyProps[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            keyProps[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            keyProps[2] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSasAdd + "_"
                    + "StorageConfigurationService", true, true, null);
            // The service is found by the same three keys that clearConfiguration and
            // returnToStoragePool use.
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_StorageConfigurationService", keyProps);
            Object rVal = CimUtil.invokeMethod(client, objPath, "createOrModifyElementFromStoragePool", inArgs, opArgs);
            return Integer.parseInt(rVal.toString());
        } catch (Exception e)
        {
            _logger.error("Rename failed for VD :" + servObj.getKey() + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;

    }

    /**
     * Dispatches on the ServiceObject type string to one of three capability readers. An
     * unrecognised type returns null, and a null type throws NullPointerException out of this
     * method because nothing here catches it. The controller and PD readers return an object even
     * on failure, while the volume reader returns null.
     */
    public static OperationalCapabilities getOperationalCapabilities(ServiceObject servObject)
    {
        String key = servObject.getKey();
        String resourceType = servObject.getType();
        initializeHostAndClient(servObject);
        OperationalCapabilities opsCap = null;
        if (resourceType.equals("GET_CONTROLLER_OPS_CAP"))
            opsCap = getControllerCapabilities(key);
        else if (resourceType.equals("GET_DISKDRIVE_OPS_CAP"))
            opsCap = getPDCapabilities(key);
        else if (resourceType.equals("GET_VOLUME_OPS_CAP"))
            opsCap = getVolumeCapabilities(key);
        return opsCap;
    }

    /**
     * Finds the StoreLib command service for a controller and sends it one packet. Every
     * STX_StoreLibCommandService instance name in the host namespace is enumerated, and the first
     * whose path text contains the SAS address is chosen. The packet bytes are Base64-encoded into
     * the single cmd argument of InvokeCommandEx, and callers read index 0 of the returned array
     * as the status and index 1 as the Base64 reply.
     */
    private static CIMArgument<?>[] fireSLPassthroughCmd(SimpleCommandPacket cmdPacket, String ctrlSasAdd)
    {
        // Allocated before the try so that the same array is returned on success and on failure;
        // after a failure it may hold only nulls.
        CIMArgument<?>[] outArgs = new CIMArgument<?>[2];
        try
        {
            CloseableIterator<CIMObjectPath> iterator = client.enumerateInstanceNames(new CIMObjectPath(host.getCimXmlProtocol(),
                    host.getIp(), host.getPort(), host.getNameSpace(), "STX_StoreLibCommandService", null));
            CIMObjectPath slCmdServicePath = null;
            // Matching uses contains on the whole path text, so the first path with the address
            // anywhere in its keys wins. If no path matches, slCmdServicePath stays null.
            while (iterator.hasNext())
            {
                CIMObjectPath objPath = iterator.next();
                if (objPath.toString().contains(ctrlSasAdd))
                {
                    slCmdServicePath = objPath;
                    break;
                }
            }
            // Releases the enumeration once the search ends, whether or not a match was found.
            iterator.close();

            String encodedStr = BASE64Encoder.encode(cmdPacket.getByteArray());
            CIMArgument<?>[] inargs = new CIMArgument<?>[1];
            inargs[0] = new CIMArgument<String>("cmd", CIMDataType.STRING_T, encodedStr);

            // The return value of InvokeCommandEx is not read here; the results come back only
            // through outArgs.
            CimUtil.invokeMethod(client, slCmdServicePath, "InvokeCommandEx", inargs, outArgs);

            return outArgs;
        } catch (Exception e)
        {
            _logger.error("StoreLib command failed for controller :" + ctrlSasAdd + " " + e.getMessage());
        }
        return outArgs;
    }

    /**
     * Reads the STX_PortControllerOperationalCapabilities instance whose InstanceID is the
     * controller key and turns each code in CurrentlySupportedOperations into a flag: 0 none, 1
     * change configuration, 2 clear configuration, any other code ignored. For example [1, 2] sets
     * both change and clear. If the read fails, the object is still returned but without its key
     * property.
     */
    private static ControllerOperationalCapabilities getControllerCapabilities(String ctrlKey)
    {
        ControllerOperationalCapabilities opsCap = new ControllerOperationalCapabilities();
        try
        {
            CIMProperty<?>[] names = new CIMProperty<?>[1];
            names[0] = CimUtil.createCIMProperty("InstanceID", CIMDataType.STRING_T, ctrlKey, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host,
                    "STX_PortControllerOperationalCapabilities", names);
            CIMInstance instance = CimUtil.getInstance(client, objPath);
            UnsignedInteger16[] ops = (UnsignedInteger16[]) CimUtil.getCimProperty(instance,
                    "CurrentlySupportedOperations").getValue();
            // An empty array leaves every flag unset; a repeated code just sets the same flag
            // again.
            for (int i = 0; i < ops.length; i++)
            {
                switch (ops[i].intValue())
                {
                    case 0 :
                        opsCap.setnoneSupported(true);
                        break;
                    case 1 :
                        opsCap.setchangeConfiguration(true);
                        break;
                    case 2 :
                        opsCap.setclearConfiguration(true);
                        break;
                    default :
                        break;
                }
            }
            // Reached only when the read and the loop both succeed, so a returned object with a
            // key comes from a completed read.
            opsCap.setkeyProperty(ctrlKey);
        } catch (Exception e)
        {
            _logger.error("Controller Allowed Operations Failed :" + ctrlKey + " :" + e.getMessage());
            e.printStackTrace();
        }
        return opsCap;
    }

    /**
     * Same pattern for a physical drive. The STX_DiskDriveOperationalCapabilities instance keyed
     * by the PD key supplies codes 0 to 26, each switching on one
     * PhysicalDriveOperationalCapabilities flag; for example 12 sets locate and 10 sets
     * startRebuild. Unknown codes are skipped, and on failure the partly filled object is still
     * returned, without its key.
     */
    private static OperationalCapabilities getPDCapabilities(String pdKey)
    {
        PhysicalDriveOperationalCapabilities opsCap = new PhysicalDriveOperationalCapabilities();
        try
        {
            CIMProperty<?>[] names = new CIMProperty<?>[1];
            names[0] = CimUtil.createCIMProperty("InstanceID", CIMDataType.STRING_T, pdKey, true, true, null);
            CIMObjectPath objPath = CimUtil
                    .createObjectPath(client, host, "STX_DiskDriveOperationalCapabilities", names);
            CIMInstance instance = CimUtil.getInstance(client, objPath);
            UnsignedInteger16[] ops = (UnsignedInteger16[]) CimUtil.getCimProperty(instance,
                    "CurrentlySupportedOperations").getValue();
            for (int i = 0; i < ops.length; i++)
            {
                switch (ops[i].intValue())
                {
                    case 0 :
                        opsCap.setnoneSupported(true);
                        break;
                    case 1 :
                        opsCap.setmakeOnline(true);
                        break;
                    case 2 :
                        opsCap.setmakeOffline(true);
                        break;
                    case 3 :
                        opsCap.setmakeFailed(true);
                        break;
                    case 4 :
                        opsCap.setmakeBad(true);
                        break;
                    case 5 :
                        opsCap.setmakeUnconfigured(true);
                        break;
                    case 6 :
                        opsCap.setmakeSpare(true);
                        break;
                    case 7 :
                        opsCap.setremoveSpare(true);
                        break;
                    case 8 :
                        opsCap.setreplaceMissing(true);
                        break;
                    case 9 :
                        opsCap.setmarkMissing(true);
                        break;
                    case 10 :
                        opsCap.setstartRebuild(true);
                        break;
                    case 11 :
                        opsCap.setstopRebuild(true);
                        break;
                    case 12 :
                        opsCap.setlocate(true);
                        break;
                    case 13 :
                        opsCap.setpdClear(true);
                        break;
                    case 14 :
                        opsCap.setforeignImportNotAllowed(true);
                        break;
                    case 15 :
                        opsCap.setstartCopyBack(true);
                        break;
                    case 16 :
                        opsCap.setstopCopyBack(true);
                        break;
                    case 17 :
                        opsCap.setfwDownloadAllowed(true);
                        break;
                    case 18 :
                        opsCap.setreprovision(true);
                        break;
                    case 19 :
                        opsCap.setmakeSystem(true);
                        break;
                    case 20 :
                        opsCap.setT10PowerModeSupported(true);
                        break;
                    case 21 :
                        opsCap.setsuspendRebuild(true);
                        break;
                    case 22 :
                        opsCap.setresumeRebuild(true);
                        break;
                    case 23 :
                        opsCap.setsuspendCopyback(true);
                        break;
                    case 24 :
                        opsCap.setresumeCopyback(true);
                        break;
                    case 25 :
                        opsCap.setstartSecureEraseNonSED(true);
                        break;
                    case 26 :
                        opsCap.setstopSecureEraseNonSED(true);
                        break;
                    default :
                        break;
                }
            }
            opsCap.setkeyProperty(pdKey);
        } catch (Exception e)
        {
            _logger.error("PD Allowed Operations Failed :" + pdKey + " :" + e.getMessage());
        }
        return opsCap;
    }

    /**
     * Volume counterpart, with codes 0 to 14 read from STX_StorageVolumeOperationalCapabilities;
     * for example 6 sets deleteLD and 14 sets forceDeleteLD. Unlike the other two readers it
     * returns null when anything fails, so callers must check for null.
     */
    private static OperationalCapabilities getVolumeCapabilities(String vdKey)
    {
        VirtualDriveOperationalCapabilities opsCap = new VirtualDriveOperationalCapabilities();
        try
        {
            CIMProperty<?>[] names = new CIMProperty<?>[1];
            names[0] = CimUtil.createCIMProperty("InstanceID", CIMDataType.STRING_T, vdKey, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host,
                    "STX_StorageVolumeOperationalCapabilities", names);
            CIMInstance instance = CimUtil.getInstance(client, objPath);
            UnsignedInteger16[] ops = (UnsignedInteger16[]) CimUtil.getCimProperty(instance,
                    "CurrentlySupportedOperations").getValue();
            for (int i = 0; i < ops.length; i++)
            {
                switch (ops[i].intValue())
                {
                    case 0 :
                        opsCap.setnoneSupported(true);
                        break;
                    case 1 :
                        opsCap.setstartFGI(true);
                        break;
                    case 2 :
                        opsCap.setstopFGI(true);
                        break;
                    case 3 :
                        opsCap.setstartCC(true);
                        break;
                    case 4 :
                        opsCap.setstopCC(true);
                        break;
                    case 5 :
                        opsCap.setstartRecon(true);
                        break;
                    case 6 :
                        opsCap.setdeleteLD(true);
                        break;
                    case 7 :
                        opsCap.setsecure(true);
                        break;
                    case 8 :
                        opsCap.setsuspendCCBGI(true);
                        break;
                    case 9 :
                        opsCap.setresumeCCBGI(true);
                        break;
                    case 10 :
                        opsCap.setsuspendRecon(true);
                        break;
                    case 11 :
                        opsCap.setresumeRecon(true);
                        break;
                    case 12 :
                        opsCap.setstartSecureEraseNonSED(true);
                        break;
                    case 13 :
                        opsCap.setstopSecureEraseNonSED(true);
                        break;
                    case 14 :
                        opsCap.setforceDeleteLD(true);
                        break;
                    default :
                        break;
                }
            }
            opsCap.setkeyProperty(vdKey);
            return opsCap;
        } catch (Exception e)
        {
            _logger.error("VD Allowed Operations Failed :" + vdKey + " :" + e.getMessage());
            return null;
        }
    }

    /**
     * Points the shared client and host at the CIM server for the object's uid. The uid has three
     * colon-separated parts: server GUID, managed object type and managed object value, for
     * example G:T:V. The GUID selects the service content, the type and value form the reference
     * for which a CIM services ticket is acquired, and the ticket's host and session id feed both
     * CimUtil.connect and the new Host with namespace stx/stx13.
     */
    private static void initializeHostAndClient(ServiceObject servObject)
    {
        try
        {
            // A uid with fewer than three parts throws ArrayIndexOutOfBoundsException, which the
            // catch below handles like any other failure.
            String[] uidParts = servObject.getUid().split(":");
            ManagedObjectReference vmMor = new ManagedObjectReference();
            vmMor.setType(uidParts[1]);
            vmMor.setValue(uidParts[2]);
            String serverGuid = uidParts[0];
            // the port's request context is shared by all users: hold it until the ticket is in
            synchronized (DataProviderImpl._vimPort)
            {
                ServiceContent service = DataProviderImpl.getServiceContent(serverGuid);
                if (service != null)
                {
                    // The ticket is issued for the managed object named by the uid, so the
                    // connection reaches that object's CIM server.
                    HostServiceTicket ticket = DataProviderImpl._vimPort.acquireCimServicesTicket(vmMor);
                    // The CIM port comes from Constants, not from the ticket.
                    URL cimomUrl = new URL("https://" + ticket.getHost() + ":" + Constants.CIM_PROTOCOL_PORT);
                    client = CimUtil.connect(cimomUrl, ticket.getSessionId(), ticket.getSessionId());
                    host = new Host("https://", ticket.getHost(), Constants.CIM_PROTOCOL_PORT, ticket.getSessionId(),
                            ticket.getSessionId(), "stx/stx13");
                } else
                    throw new IllegalStateException("No service content from server " + serverGuid);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // without a ticket the request goes to no host, not to the last request's; a ServiceObject
            // without a uid keeps the host and client the helper was made with
            if (servObject.getUid() != null)
            {
                client = null;
                host = null;
            }
        }
    }

    /**
     * Builds the STX_StorageVolume reference from the SAS address and the full volume key, and
     * passes it as TheElement to ReturnToStoragePool on the controller's storage configuration
     * service. Errors are logged and returned as RET_VAL_EXCEPTION instead of thrown, so
     * deleteVD's own catch never sees them.
     */
    private static int returnToStoragePool(String ctrlSasAdd, String vdKey)
    {
        try
        {
            CIMArgument<?>[] inArgs = new CIMArgument<?>[1];
            CIMArgument<?>[] opArgs = new CIMArgument<?>[1];
            CIMProperty<?>[] vdKeyProps = new CIMProperty<?>[3];
            vdKeyProps[0] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            vdKeyProps[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            vdKeyProps[2] = CimUtil.createCIMProperty("DeviceID", CIMDataType.STRING_T, vdKey, true, true, null);

            CIMObjectPath vdObjPath = CimUtil.createObjectPath(client, host, "STX_StorageVolume", vdKeyProps);
            inArgs[0] = new CIMArgument<CIMObjectPath>("TheElement", new CIMDataType("STX_StorageVolume"), vdObjPath);

            CIMProperty<?>[] keyProps = new CIMProperty<?>[3];

            keyProps[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSasAdd + "_"
                    + "StorageConfigurationService", true, true, null);

            keyProps[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            keyProps[2] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_StorageConfigurationService", keyProps);
            Object rval = CimUtil.invokeMethod(client, objPath, "ReturnToStoragePool", inArgs, opArgs);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Delete failed for VD :" + vdKey + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Deletes a drive group by its pool InstanceID, whose text before the first underscore is the
     * controller SAS address. It uses the client and host passed in, neither reading nor replacing
     * the shared static ones, so no ticket is acquired here.
     */
    public static int deleteStoragePool(WBEMClient client, Host host, String poolInstanceID)
    {
        try
        {
            String ctrlSasAdd = poolInstanceID.substring(0, poolInstanceID.indexOf("_"));
            CIMArgument<?>[] inArgs = new CIMArgument<?>[1];
            CIMArgument<?>[] opArgs = new CIMArgument<?>[1];
            CIMProperty<?>[] poolKeyProps = new CIMProperty<?>[1];
            poolKeyProps[0] = CimUtil.createCIMProperty("InstanceID", CIMDataType.STRING_T, poolInstanceID, true,
                    true, null);

            CIMObjectPath poolObjPath = CimUtil.createObjectPath(client, host, "STX_StoragePool", poolKeyProps);
            // Trimming starts the Pool reference at the namespace, the same way renameVD trims its
            // volume reference.
            poolObjPath = trimObjectPath(poolObjPath);

            inArgs[0] = new CIMArgument<CIMObjectPath>("Pool", new CIMDataType("STX_StoragePool"), poolObjPath);

            CIMProperty<?>[] keyProps = new CIMProperty<?>[3];
            keyProps[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, ctrlSasAdd + "_"
                    + "StorageConfigurationService", true, true, null);
            keyProps[1] = CimUtil.createCIMProperty("SystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            keyProps[2] = CimUtil.createCIMProperty("SystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_StorageConfigurationService", keyProps);
            Object rval = CimUtil.invokeMethod(client, objPath, "DeleteStoragePool", inArgs, opArgs);
            return Integer.parseInt(rval.toString());
        } catch (Exception e)
        {
            _logger.error("Delete failed for drive group :" + poolInstanceID + " " + e.getMessage());
        }
        return Constants.RET_VAL_EXCEPTION;
    }

    /**
     * Looks up the STX_ControllerView whose SVDeviceID is the SAS address. This view supplies the
     * controller ID and sequence number that every passthrough packet needs. Returns null if the
     * lookup throws.
     */
    private static CIMInstance getCtrlInstance(String sasAddress)
    {
        CIMInstance instance = null;
        try
        {
            CIMProperty<?>[] names = new CIMProperty<?>[1];
            names[0] = CimUtil.createCIMProperty("SVDeviceID", CIMDataType.STRING_T, sasAddress, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_ControllerView", names);
            instance = CimUtil.getInstance(client, objPath);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Parses CVControllerID as a short. Any failure, including a non-numeric or out-of-range
     * value, is rethrown as IllegalStateException, so callers stop before building a packet.
     */
    private static short getCtrlID(CIMInstance instance)
    {
        short ctrlID = 0;
        try
        {
            ctrlID = Short.parseShort(CimUtil.getProperty(instance, "CVControllerID"));
        } catch (Exception e)
        {
            // no command may go out for controller 0 in place of the one asked for
            throw new IllegalStateException("No controller ID: " + e.getMessage());
        }
        return ctrlID;
    }

    /**
     * Parses CVSeqNumber as a short. Unlike getCtrlID, a failure is only printed and 0 is
     * returned, so the packet is still built with sequence number 0.
     */
    private static short getCtrlSequenceNumber(CIMInstance instance)
    {
        short seqNumber = 0;
        try
        {
            seqNumber = Short.parseShort(CimUtil.getProperty(instance, "CVSeqNumber"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return seqNumber;
    }

    /**
     * Cuts the path text at the first case-insensitive occurrence of stx/stx13 and parses the rest
     * again, so a path that begins with scheme, address and port becomes one that starts at the
     * namespace. If the namespace is absent, indexOf yields -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private static CIMObjectPath trimObjectPath(CIMObjectPath objPath)
    {
        String strPath = objPath.toString();
        strPath = strPath.substring(strPath.toLowerCase().indexOf("stx/stx13"));
        return new CIMObjectPath(strPath);
    }

    /**
     * Resolves each controllerSAS_deviceId key to a PhysicalDrive by reading its STX_DiskDriveView
     * instance and converting it through ServiceLayerRepository. The output keeps the order and
     * size of the input, and an empty input gives an empty list. The first key that yields no
     * drive throws IllegalArgumentException, discarding the drives already found.
     */
    private static ArrayList<PhysicalDrive> createPDListForDG(ArrayList<String> pdKeyPropsList)
    {
        ArrayList<PhysicalDrive> pdListForDG = new ArrayList<PhysicalDrive>();
        for (int i = 0; i < pdKeyPropsList.size(); i++)
        {
            String pdKey = pdKeyPropsList.get(i);
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String pdId = pdKey.substring(pdKey.indexOf("_") + 1);
            CIMProperty<?>[] names = new CIMProperty<?>[4];
            names[0] = CimUtil.createCIMProperty("DDDeviceID", CIMDataType.STRING_T, pdId, true, true, null);
            names[1] = CimUtil.createCIMProperty("DDCreationClassName", CIMDataType.STRING_T, "STX_DiskDriveView",
                    true, true, null);
            names[2] = CimUtil.createCIMProperty("DDSystemCreationClassName", CIMDataType.STRING_T,
                    "STX_MegaRAIDHBA", true, true, null);
            names[3] = CimUtil.createCIMProperty("DDSystemName", CIMDataType.STRING_T, ctrlSasAdd, true, true, null);
            CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_DiskDriveView", names);
            CIMInstance instance = CimUtil.getInstance(client, objPath);
            PhysicalDrive pd = ServiceLayerRepository.createPhysicalDriveObject(instance);
            if (pd == null)
                throw new IllegalArgumentException("No physical drive " + pdKey);
            pdListForDG.add(pd);
        }
        return pdListForDG;
    }

    /**
     * Dispatches on the type string to one of four readers of live values. Each reader refreshes
     * the connection itself and returns null on failure, which is passed straight back. An
     * unrecognised type returns an empty DynamicProperties that still gets the key and type, and a
     * null type throws inside the try, so null is returned.
     */
    public static DynamicProperties getDynamicProperties(ServiceObject servObj)
    {
        DynamicProperties prop = new DynamicProperties();
        try
        {

            if (servObj.getType().equals("GET_WDCONTROLLER_INFO"))
                prop = getWDInfo(servObj);
            else if (servObj.getType().equals("GET_WDSSD_INFO"))
                prop = getWDSSDInfo(servObj);
            else if (servObj.getType().equals("GET_MRCONTROLLER_INFO"))
                prop = getMRCtrlInfo(servObj);
            else if (servObj.getType().equals("GET_MRPD_INFO"))
                prop = getMRPDInfo(servObj);
        } catch (Exception e)
        {
            return null;
        }
        // Reached with null when the chosen reader failed; key and type are set only on a usable
        // result.
        if (prop == null)
            return null;
        prop.setKey(servObj.getKey());
        prop.setType(servObj.getType());

        return prop;
    }

    /**
     * Refreshes the shared connection for this object and builds a Host description through a new
     * ServiceLayerRepository. The repository receives the static host and client as they stand
     * after the refresh, which are null if a ticket could not be obtained for a uid.
     */
    public static Host getHostInfo(ServiceObject servObject)
    {
        initializeHostAndClient(servObject);
        ServiceLayerRepository rep = new ServiceLayerRepository();
        rep.initialize(host, client);
        return rep.createHostObject();
    }

    /**
     * Reads temperature and SSD life left for a controller with a StoreLib passthrough packet. The
     * sequence number goes into the 8-byte reference at offset 0, and the reply in output argument
     * 1 is Base64-decoded and parsed by SL_WH_DD_INFO starting at OFFSET_SLPT_OP. For example a
     * temperature of 41 and life of 87 give 41°C and 87 %; any failure returns null.
     */
    private static DynamicProperties getWDInfo(ServiceObject servObj)
    {
        try
        {
            String ctrlSasAdd = servObj.getKey();

            initializeHostAndClient(servObj);
            CIMInstance instance = getCtrlInstance(ctrlSasAdd);
            // LIBTYPE_SAS_IR2 is added to the ID from the view before it goes into the packet;
            // getMRCtrlInfo and getMRPDInfo send the plain ID.
            int ctrlID = getCtrlID(instance) + Constants.LIBTYPE_SAS_IR2;
            short ctrlSequenceNumber = getCtrlSequenceNumber(instance);
            // Bytes not written by unsignedShortTobyteArray stay zero.
            byte[] ref = new byte[8];
            ConversionUtil.unsignedShortTobyteArray(ctrlSequenceNumber, ref, 0);
            SimpleCommandPacket cmdPacket = new SimpleCommandPacket(Constants.SL_WH_CMD_TYPE,
                    Constants.SL_WH_GET_DD_INFO, ctrlID, ref, Constants.SL_WH_DD_INFO_S, new byte[Constants.SL_WH_DD_INFO_S]);
            CIMArgument<?>[] outArgs = fireSLPassthroughCmd(cmdPacket, ctrlSasAdd);
            // The MIME decoder ignores line breaks and other characters outside the Base64
            // alphabet, so wrapped encoder output still decodes.
            Base64.Decoder decoder = Base64.getMimeDecoder();
            // If the passthrough failed, outArgs[1] is null, so this line throws and the method
            // returns null.
            byte[] decodedBytes = decoder.decode(outArgs[1].getValue().toString());
            SL_WH_DD_INFO wdCtrl = new SL_WH_DD_INFO(decodedBytes, Constants.OFFSET_SLPT_OP);
            DynamicProperties prop = new DynamicProperties();
            // (char) 0x00B0 is the degree sign placed between the number and C.
            prop.setTemperature(String.valueOf(wdCtrl.getTemperature()) + (char) 0x00B0 + "C");
            prop.setSsdlifeleft(String.valueOf(wdCtrl.getSSDLifeLeft()) + " %");
            return prop;
        } catch (Exception e)
        {
            _logger.error("WD info Failed for Controller :" + servObj.getKey() + " " + e.getMessage());
        }
        return null;
    }

    /**
     * SSD variant. The drive id is the text after the last underscore, so a key like ABC_X_7 gives
     * controller ABC and id 7. The id, instead of the sequence number, goes into the reference,
     * and the reply is parsed by SL_WH_SSD_INFO; a non-numeric id throws and null is returned.
     */
    private static DynamicProperties getWDSSDInfo(ServiceObject servObj)
    {
        try
        {
            String pdKey = servObj.getKey();
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String pdId = pdKey.substring(pdKey.lastIndexOf("_") + 1);
            initializeHostAndClient(servObj);
            CIMInstance instance = getCtrlInstance(ctrlSasAdd);
            int ctrlID = getCtrlID(instance) + Constants.LIBTYPE_SAS_IR2;
            byte[] ref = new byte[8];
            // The cast to short keeps only the low 16 bits of the parsed id.
            ConversionUtil.unsignedShortTobyteArray((short) Integer.parseInt(pdId), ref, 0);
            SimpleCommandPacket cmdPacket = new SimpleCommandPacket(Constants.SL_WH_CMD_TYPE,
                    Constants.SL_WH_GET_SSD_INFO, ctrlID, ref, Constants.SL_WH_SSD_INFO_S, new byte[Constants.SL_WH_SSD_INFO_S]);
            CIMArgument<?>[] outArgs = fireSLPassthroughCmd(cmdPacket, ctrlSasAdd);
            Base64.Decoder decoder = Base64.getMimeDecoder();
            byte[] decodedBytes = decoder.decode(outArgs[1].getValue().toString());
            SL_WH_SSD_INFO ssd = new SL_WH_SSD_INFO(decodedBytes, Constants.OFFSET_SLPT_OP);
            DynamicProperties prop = new DynamicProperties();
            prop.setTemperature(String.valueOf(ssd.getTemperature()) + (char) 0x00B0 + "C");
            prop.setSsdlifeleft(String.valueOf(ssd.getSSDLifeLeft()) + " %");
            return prop;
        } catch (Exception e)
        {
            _logger.error("WD SSD info Failed for PD :" + servObj.getKey() + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads the controller temperature through SL_GET_CTRL_INFO, using the controller ID without
     * the LIBTYPE_SAS_IR2 offset. The temperature is one byte of the decoded reply at
     * OFFSET_SLPT_OP plus OFFSET_CTRLROCTEMP. A reply shorter than that index throws
     * ArrayIndexOutOfBoundsException, and null is returned.
     */
    private static DynamicProperties getMRCtrlInfo(ServiceObject servObj)
    {
        try
        {
            String ctrlSasAdd = servObj.getKey();
            initializeHostAndClient(servObj);
            CIMInstance instance = getCtrlInstance(ctrlSasAdd);
            int ctrlID = getCtrlID(instance);
            short ctrlSequenceNumber = getCtrlSequenceNumber(instance);
            byte[] ref = new byte[8];
            ConversionUtil.unsignedShortTobyteArray(ctrlSequenceNumber, ref, 0);
            SimpleCommandPacket cmdPacket = new SimpleCommandPacket(Constants.SL_CTRL_CMD_TYPE,
                    Constants.SL_GET_CTRL_INFO, ctrlID, ref, Constants.MR_CTRL_INFO_S, new byte[Constants.MR_CTRL_INFO_S]);
            CIMArgument<?>[] outArgs = fireSLPassthroughCmd(cmdPacket, ctrlSasAdd);
            Base64.Decoder decoder = Base64.getMimeDecoder();
            byte[] decodedBytes = decoder.decode(outArgs[1].getValue().toString());
            DynamicProperties prop = new DynamicProperties();
            prop.setTemperature(String.valueOf(decodedBytes[Constants.OFFSET_SLPT_OP + Constants.OFFSET_CTRLROCTEMP])
                    + (char) 0x00B0 + "C");
            return prop;
        } catch (Exception e)
        {
            _logger.error("MR Controller info Failed for Controller :" + servObj.getKey() + " " + e.getMessage());
        }
        return null;
    }

    /**
     * Reads a physical drive's temperature through SL_GET_PD_INFO. The drive id after the last
     * underscore, cast to short, fills the reference, and the temperature byte sits at
     * OFFSET_SLPT_OP plus OFFSET_PDTEMP in the decoded reply. Unlike the other readers it is
     * public, so it can be called directly; it refreshes the connection itself and returns null on
     * any failure.
     */
    public static DynamicProperties getMRPDInfo(ServiceObject servObj)
    {
        try
        {
            String pdKey = servObj.getKey();
            String ctrlSasAdd = pdKey.substring(0, pdKey.indexOf("_"));
            String pdId = pdKey.substring(pdKey.lastIndexOf("_") + 1);
            initializeHostAndClient(servObj);
            CIMInstance instance = getCtrlInstance(ctrlSasAdd);
            int ctrlID = getCtrlID(instance);
            byte[] ref = new byte[8];
            // As in getWDSSDInfo, only the low 16 bits of the id reach the packet.
            ConversionUtil.unsignedShortTobyteArray((short) Integer.parseInt(pdId), ref, 0);
            SimpleCommandPacket cmdPacket = new SimpleCommandPacket(Constants.SL_PD_CMD_TYPE,
                    Constants.SL_GET_PD_INFO, ctrlID, ref, Constants.MR_PD_INFO_S, new byte[Constants.MR_PD_INFO_S]);
            CIMArgument<?>[] outArgs = fireSLPassthroughCmd(cmdPacket, ctrlSasAdd);
            Base64.Decoder decoder = Base64.getMimeDecoder();
            byte[] decodedBytes = decoder.decode(outArgs[1].getValue().toString());
            DynamicProperties prop = new DynamicProperties();
            prop.setTemperature(String.valueOf(decodedBytes[Constants.OFFSET_SLPT_OP + Constants.OFFSET_PDTEMP])
                    + (char) 0x00B0 + "C");
            return prop;
        } catch (Exception e)
        {
            _logger.error("MR PD info Failed for PD :" + servObj.getKey() + " " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
