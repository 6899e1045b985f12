/*
 * Builds an in-memory model of one host's storage from a WBEM/CIM server, reads controller event
 * logs, and manages the indication subscription for this machine. initialize must run first,
 * because every instance method reads the host and client it stores. createHostObject enumerates
 * CIM_View instances and passes each one, by its ResourceType, to a factory that turns CIM
 * properties into a Controller, PhysicalDrive, DriveGroup or VirtualDrive. It then links these
 * objects to each other through their key strings. The static nonSupportedCardsList is shared
 * state: createHostObject resets it, createControllerObject fills it, and the drive, group and
 * volume factories read it to skip devices on rejected controllers. That skip therefore only works
 * for instances enumerated after their controller.
 */
package com.landarex.servicelayer.repository;

import com.landarex.servicelayer.datamodel.Controller;
import com.landarex.servicelayer.datamodel.DriveGroup;
import com.landarex.servicelayer.datamodel.Event;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.NMRController;
import com.landarex.servicelayer.datamodel.NWDController;
import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.datamodel.RotationalDevice;
import com.landarex.servicelayer.datamodel.SolideStateDevice;
import com.landarex.servicelayer.datamodel.VirtualDrive;
import com.landarex.servicelayer.services.OperationsHelper;
import com.landarex.servicelayer.utils.CimUtil;
import com.landarex.servicelayer.utils.Constants;
import com.landarex.servicelayer.utils.ConversionUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger16;
import javax.cim.UnsignedInteger32;
import javax.wbem.CloseableIterator;
import javax.wbem.client.WBEMClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ServiceLayerRepository {

	/**
	 * Static, so it is shared by every repository in the JVM. Entries have the form "0x" plus the
	 * upper-cased controller SVDeviceID, which is the same form the factories build from a
	 * drive's, pool's or volume's system name before looking it up.
	 */
	public static ArrayList<String> nonSupportedCardsList = new ArrayList<String>();

	private static final Log _logger = LogFactory.getLog(ServiceLayerRepository.class);

	/**
	 * Set by initialize and mutated in place by createHostObject. It also supplies protocol,
	 * address, port and namespace for every object path built here.
	 */
	private Host host;

	private WBEMClient client;

	/**
	 * Must be called before any other instance method; until then host and client are null.
	 */
	public void initialize(Host hostObj, WBEMClient client) {
		this.host = hostObj;
		this.client = client;
	}

	/**
	 * Method to create object model for Host, Controller, Physical drive, Drive
	 * groups, virtual Drives
	 * 
	 * @return
	 */
	public Host createHostObject() {

		// The field is reassigned rather than cleared, so each build starts with an empty
		// rejection list. The static factories read whatever list the field holds at the time they
		// are called.
		nonSupportedCardsList = new ArrayList<String>();

		ArrayList<Controller> ctrlList = new ArrayList<Controller>();
		ArrayList<PhysicalDrive> pdList = new ArrayList<PhysicalDrive>();
		ArrayList<DriveGroup> dgList = new ArrayList<DriveGroup>();
		ArrayList<VirtualDrive> vdList = new ArrayList<VirtualDrive>();
		Controller ctrl = null;
		PhysicalDrive pd = null;
		DriveGroup dg = null;
		VirtualDrive vd = null;
		try {
			// Enumerate all the Controllers, Physical drives, Drive groups and
			// Virtual drives
			CIMObjectPath objPath = new CIMObjectPath(host.getCimXmlProtocol(), host.getIp(), host.getPort(),
					host.getNameSpace(), "CIM_View", null);
			CloseableIterator<CIMInstance> iterator = CimUtil.enumerateInstances(client, objPath, false, false, false,
					null);

			// Each instance goes to the first branch whose token is contained in its ResourceType.
			// A type string containing more than one token is therefore handled by the earliest
			// branch. Factories return null for skipped or failed devices, and those are never
			// added.
			while (iterator.hasNext()) {
				CIMInstance instance = iterator.next();
				String resType = CimUtil.getProperty(instance, "ResourceType");
				if (resType != "") {
					if (resType.contains(Constants.ResourceType.CTRL_RES)) {
						ctrl = createControllerObject(instance);
						if (ctrl != null) {
							ctrlList.add(ctrl);
						}
					} else if (resType.contains(Constants.ResourceType.DISKDRIVE_RES)) {
						pd = createPhysicalDriveObject(instance);
						if (pd != null) {
							pdList.add(pd);
						}
					} else if (resType.contains(Constants.ResourceType.DISKGROUP_RES)) {
						dg = createDriveGroupObject(instance);
						if (dg != null) {
							dgList.add(dg);
						}
					} else if (resType.contains(Constants.ResourceType.STORAGEVOLUME_RES)) {
						vd = createVirtualDriveObject(instance);
						if (vd != null) {
							vdList.add(vd);
						}
					}
				}
			}
			iterator.close();
		} catch (Exception e) {
			_logger.error("Exception in createHostObject Host:" + host.hostIP + ":" + e.getMessage());
		}

		// With no controllers, host.ctrlList keeps its previous value and the drives, groups and
		// volumes just built are dropped.
		if (ctrlList.size() > 0) {
			host.ctrlList = ctrlList;

			for (int i = 0; i < host.ctrlList.size(); i++) {

				ctrl = host.ctrlList.get(i);

				String ctrlKey = ctrl.getKeyProperty();

				for (int j = 0; j < pdList.size(); j++) {
					pd = pdList.get(j);

					String pdKey = pd.getKeyProperty();
					// Ownership is a substring test. A drive belongs to every controller whose
					// SVDeviceID appears inside the drive's Tag key, so one drive can join more
					// than one controller.
					if (pdKey.contains(ctrlKey)) {
						ctrl.ctrlPDList.add(pd);
					}

				}

				for (int k = 0; k < dgList.size(); k++) {

					dg = dgList.get(k);

					String dgKey = dg.getKeyProperty();
					// A group is handled for each controller whose key occurs in the group's
					// SPInstanceID.
					if (dgKey.contains(ctrlKey)) {

						for (int l = 0; l < pdList.size(); l++) {

							String pdPoolID = pdList.get(l).getStoragePoolInstanceID();
							// Unlike the controller match, drive-to-group membership needs the
							// drive's DDStoragePool_InstanceID to equal the full SPInstanceID
							// exactly.
							if (dgKey.equals(pdPoolID)) {
								dg.pdList.add(pdList.get(l));
							}
						}

						// the group's health is the worst of its volumes'
						Integer health = new Integer(0);
						// Worked example: for volumes with health 5, 15 and 10, health goes 0 to 5
						// to 15 and stays there, so the group is set to 15. If every volume
						// reports 0, setHealth is never called and the group keeps the 0 given by
						// createDriveGroupObject.
						for (int m = 0; m < vdList.size(); m++) {
							vd = vdList.get(m);
							String vdSPoolId = vd.getSPoolId();
							if (vdSPoolId.equals(dgKey)) {
								if (health < vd.getHealthInt()) {
									health = vd.getHealthInt();
									dg.setHealth(vd.getHealthInt());
								}
								dg.vdList.add(vd);
							}

						}

						// A group with no volumes is not added. Instead it is deleted on the
						// server through OperationsHelper, so building the model can change the
						// host's configuration.
						if (dg.vdList.size() > 0) {
							ctrl.ctrlDGList.add(dg);
						} else {
							// if DG has no virtual drives then remove DG here;
							OperationsHelper.deleteStoragePool(client, host, dg.getKeyProperty());
						}

					}

				}
			}
		}

		// The returned object is the same Host passed to initialize, now updated.
		return host;
	}

	/**
	 * create Controller object
	 * 
	 * 
	 * @param instance
	 * @return
	 */
	public Controller createControllerObject(CIMInstance instance) {
		Controller ctrl = null;
		try {

			// CVSubVendorID is parsed as a decimal string and rendered as lower-case hex, for
			// example "4096" becomes "0x1000", before comparison with Constants.Attrb.VENDORID. A
			// non-numeric value throws, is caught below, and null is returned.
			Integer pciSubVendorId_Int = new Integer(
					CimUtil.getProperty(instance, "CVSubVendorID"));
			String pciSubVendorId = "0x" + Integer.toHexString(pciSubVendorId_Int);

			// A rejected controller is recorded in the shared list so its drives, pools and
			// volumes are skipped later. Returning null keeps the controller itself out of the
			// host's list.
			if (!pciSubVendorId.equals(Constants.Attrb.VENDORID)) {
				// if the controller is non supported controller, then add its
				// deviceId to a non-supported List.

				nonSupportedCardsList
						.add("0x" + CimUtil.getProperty(instance, "SVDeviceID").trim().toUpperCase());
				return null;
			}
			String creationClassName = CimUtil.getProperty(instance, "SVSystemCreationClassName");
			String supportFastWB = CimUtil.getProperty(instance, "SVSupportFastPathWB");
			// A MegaRAIDHBA class is accepted only when SVSupportFastPathWB is exactly "1"; any
			// other value rejects the card just as a wrong sub-vendor does.
			if (creationClassName.contains("STX_MegaRAIDHBA")) {
				if (!supportFastWB.equals("1")) {
					nonSupportedCardsList.add("0x"
							+ CimUtil.getProperty(instance, "SVDeviceID").trim().toUpperCase());
					return null;
				}

				ctrl = new NMRController();
			} else if (creationClassName.contains("STX_IntegratedRAIDController")
					|| creationClassName.contains("STX_InitiatorTargetController")) {

				ctrl = new NWDController();
			}

			// If the class name matched neither branch, ctrl is still null here. This call then
			// throws, the catch logs the exception, and null is returned, so the caller skips the
			// instance.
			ctrl.setControllerId(CimUtil.getProperty(instance, "CVControllerID"));
			String productName = CimUtil.getProperty(instance, "ElementName");
			// The name is cut before its last "(", so "Card X (rev)" becomes "Card X " with the
			// trailing space kept.
			ctrl.setProductName(productName.contains("(") ? productName.substring(0, productName.lastIndexOf("(")) : productName);

			String keyProp = CimUtil.getProperty(instance, "SVDeviceID");
			ctrl.setKeyProperty(keyProp);
			// This "0x" plus upper-case form matches the entries of nonSupportedCardsList and the
			// form the drive factory builds from DDSystemName.
			ctrl.setSASAdderess("0x" + keyProp.toUpperCase());
			ctrl.setOnlineFWUpdate(CimUtil.getProperty(instance, "SVOnlineFWUpdate"));
			ctrl.setBGIRate(CimUtil.getProperty(instance, "CVBGIRate"));

			String cacheFlushInterval = CimUtil.getProperty(instance, "CVCacheFlushInterval");
			// A value of "0" leaves the interval unset; "4" becomes "4 Sec".
			if (!cacheFlushInterval.equals("0")) {
				ctrl.setCacheFlushInterval(cacheFlushInterval + " Sec");
			}
			ctrl.setCoercionSize(CimUtil.getProperty(instance, "CVCoercionSize"));
			ctrl.setCoercionMode(CimUtil.getProperty(instance, "CVCoercionMode"));
			// The decimal device ID is shown as hex, for example "91" becomes "0x5b".
			Integer deviceID = new Integer(CimUtil.getProperty(instance, "CVDeviceID"));
			ctrl.setDeviceId("0x" + Integer.toHexString(deviceID));
			ctrl.setSubVendorId(pciSubVendorId);
			Integer pciVendorId = new Integer(CimUtil.getProperty(instance, "CVVendorID"));
			ctrl.setVendorId("0x" + Integer.toHexString(pciVendorId));
			ctrl.setBIOSVersion(CimUtil.getProperty(instance, "SVBiosVersion"));
			ctrl.setFWVerrsion(CimUtil.getProperty(instance, "SVFirmWareVesrion"));
			// The memory size is passed with a block size of 1, the same way the drive group
			// capacities are converted.
			ctrl.setPhyMemorySize(ConversionUtil
					.getConvertedSize(Double.parseDouble(CimUtil.getProperty(instance, "CVMemorySize")), 1));
			ctrl.setSerialNumber(CimUtil.getProperty(instance, "CVSerialNumber"));
			ctrl.setFlashSize(CimUtil.getProperty(instance, "CVFlashSize") + " MB");
			ctrl.setPCIBusNumber(CimUtil.getProperty(instance, "CVPCIBusNumber"));
			ctrl.setPCIDevNumber(CimUtil.getProperty(instance, "CVPCIDeviceNumber"));
			if (CimUtil.getProperty(instance, "CVSupport3PassErase").equals("1")) {
				ctrl.setSupport3PassErase(true);
			}

			// Subclass fields are set here. On this branch health and state both come from
			// SVHealthState, while the other branch derives health from CVDDStatus.
			if (ctrl instanceof NMRController) {
				ctrl.setControllerType("Raptor");
				String health = CimUtil.getProperty(instance, "SVHealthState");
				((NMRController) ctrl).setHealth(health);
				((NMRController) ctrl).setState(health);
				// ROC temperature
				((NMRController) ctrl)
						.setROCTemperature(CimUtil.getProperty(instance, "CVTemperatureROC") + "\u00b0"
								+ "C");
				((NMRController) ctrl).setSupportFastPath(CimUtil.getProperty(instance, "SVSupportFastPath"));
				((NMRController) ctrl).setSupportFastPathWB(CimUtil.getProperty(instance, "SVSupportFastPathWB"));
				ctrl.setSysCreationClassName(CimUtil.getProperty(instance, "SVSystemCreationClassName"));
				((NMRController) ctrl).setAlarmPresent(CimUtil.getProperty(instance, "CVAlarmPresent"));
				((NMRController) ctrl).setBBUPresent(CimUtil.getProperty(instance, "CVBBUPresent"));
				((NMRController) ctrl).setAlarmEnabled(CimUtil.getProperty(instance, "CVAlarmEnabled"));

			} else if (ctrl instanceof NWDController) {

				ctrl.setControllerType(CimUtil.getProperty(instance, "SVControllerType"));
				((NWDController) ctrl).setAuxillaryPower(CimUtil.getProperty(instance, "CVAuxilaryPowerPresent"));
				((NWDController) ctrl)
						.setLifeCurveStatistics(CimUtil.getProperty(instance, "CVControllerLifeCurveStatus") + " %");

				((NWDController) ctrl).setControllerTemperature(
						CimUtil.getProperty(instance, "CVControllerTemperature") + "\u00b0" + "C");

				((NWDController) ctrl).setSSDLifeLeft(CimUtil.getProperty(instance, "CVControllerSSDLifeLeft") + " %");
				ctrl.setSysCreationClassName(CimUtil.getProperty(instance, "SVSystemCreationClassName"));
				String ddstatus = CimUtil.getProperty(instance, "CVDDStatus");
				((NWDController) ctrl).setDDStatus(ddstatus);
				((NWDController) ctrl).setHealth(ddstatus);
			}
		} catch (Exception e) {
			// Unlike the drive and group factories, ctrl is not reset here. A controller that
			// fails partway through is still returned, with whatever fields were set, and gets
			// added to the host.
			_logger.error("Exception in CreatePhysicalDriveObjs Host:" + host.hostIP + ":" + e.getMessage());
		}

		return ctrl;
	}

	/**
	 * create Phyiscal drive object
	 * 
	 * 
	 * @param instance
	 * @return
	 */
	public static PhysicalDrive createPhysicalDriveObject(CIMInstance instance) {

		PhysicalDrive pd = null;
		try {

			// This method is static and reads only the shared rejection list, so a drive can only
			// be filtered once its controller has already been processed.
			String ctrlSasAdd = CimUtil.getProperty(instance, "DDSystemName");

			if (nonSupportedCardsList.contains("0x" + ctrlSasAdd.trim().toUpperCase())) {
				return null;
			}
			// The media type is classified by substring with "0" checked first, so a value
			// containing both "0" and "1" counts as rotational. Any other value leaves pd null,
			// the next setter throws, and the catch returns null.
			if (CimUtil.getProperty(instance, "DDMediaType").contains("0")) {
				pd = new RotationalDevice();
			} else if (CimUtil.getProperty(instance, "DDMediaType").contains("1")
					|| CimUtil.getProperty(instance, "DDMediaType").contains("2")) {
				pd = new SolideStateDevice();
			}

			String mediatype = CimUtil.getProperty(instance, "DDMediaType");
			pd.setMediaType(mediatype);
			if (mediatype.contains("0")) {
				// Only rotational drives get a speed, for example "7200" becomes "7200 RPM".
				pd.setDriveSpeed(CimUtil.getProperty(instance, "DDNominalRotationRate") + " RPM");
			}

			pd.setDiskStatus(CimUtil.getProperty(instance, "DiskStatus"));

			String health = CimUtil.getProperty(instance, "HealthState");
			pd.setHealth(health);
			pd.setState(health);
			pd.setSasAddress("0x" + CimUtil.getProperty(instance, "DDSystemName").toUpperCase());
			pd.setDeviceType(CimUtil.getProperty(instance, "PDIntfType"));
			pd.setVendorId(CimUtil.getProperty(instance, "PDVendorID"));
			pd.setModelId(CimUtil.getProperty(instance, "PDModelID"));
			pd.setProductId(CimUtil.getProperty(instance, "PDProductID"));
			pd.setRevisionLevel(CimUtil.getProperty(instance, "PDRevisionLevel"));
			pd.setPdId(CimUtil.getProperty(instance, "PDId"));
			pd.setPDtoEnclIndex(CimUtil.getProperty(instance, "PDEnclIndex"));
			pd.setPDtoEnclId(CimUtil.getProperty(instance, "PDEnclId"));
			pd.setDeviceId(CimUtil.getProperty(instance, "PDId"));
			pd.setSlotNumber(CimUtil.getProperty(instance, "PDSlot_No"));
			pd.setSerialNumber(CimUtil.getProperty(instance, "PDSerialNumber"));
			pd.setStoragePoolInstanceID(
					CimUtil.getProperty(instance, "DDStoragePool_InstanceID"));
			pd.setNegotiatedLinkSpeed(CimUtil.getProperty(instance, "PDNegotiatedLinkSpeed"));
			pd.setSequenceNumber(Integer.parseInt(CimUtil.getProperty(instance, "PDSeqNumber")));

			ArrayList<String> pdPathSasAdd = new ArrayList<String>();

			// Path addresses arrive as decimal strings and are stored as upper-case hex, for
			// example "5000" becomes "0x1388". Entries of "0" are skipped. Any failure, such as a
			// missing property, a wrong array type or a bad number, keeps the entries converted so
			// far and appends "".
			try {
				String[] temp = (String[]) CimUtil.getCimProperty(instance, "PDPathSASAddress").getValue();

				for (int i = 0; i < temp.length; i++) {
					if (!temp[i].equals("0")) {
						pdPathSasAdd.add("0x" + Long.toHexString(Long.parseLong(temp[i])).toUpperCase());
					}
				}

			} catch (Exception e) {
				pdPathSasAdd.add("");
			}

			pd.setPDPathSasAdd(pdPathSasAdd);

			if (CimUtil.getProperty(instance, "DDSSEEraseType").equals("1")) {
				pd.setDDEraseType(true);
			}

			// The presence of a property is detected from the instance's text form. SSD
			// temperature wins when both properties are present, and neither being present leaves
			// the temperature unset.
			if (instance.toString().contains("SSDTemperature =")) {
				// if drive type contains SSDTemp sensors, then take SSD
				// temperature
				pd.setTemperature(CimUtil.getProperty(instance, "SSDTemperature") + "\u00b0" + "C");
			} else if (instance.toString().contains("DDTemperature =")) {
				// if drive does not contain any SSDTemp sensors , then take DD
				// temperature
				pd.setTemperature(CimUtil.getProperty(instance, "DDTemperature") + "\u00b0" + "C");
			}

			// The flags are kept as "True"/"False" strings. A matching code anywhere in an array
			// sets its flag, and a missing array makes getValue return nothing usable, which
			// throws and discards the drive.
			String fdeCap = "False";
			String fdeEn = "False";
			String fdeSe = "False";

			UnsignedInteger16[] fdeCapabilities = (UnsignedInteger16[]) CimUtil.getCimProperty(instance,
					"Capabilities").getValue();

			for (int i = 0; i < fdeCapabilities.length; i++) {
				if (fdeCapabilities[i].intValue() == Constants.Attrb.FDE_CAPABLE) {
					fdeCap = "True";
				}
			}

			UnsignedInteger16[] fdeSecurity = (UnsignedInteger16[]) CimUtil.getCimProperty(instance,
					"FDESecurity").getValue();

			for (int i = 0; i < fdeSecurity.length; i++) {

				if (fdeSecurity[i].intValue() == Constants.Attrb.FDE_ENABLE) {
					fdeEn = "True";
				}
				if (fdeSecurity[i].intValue() == Constants.Attrb.FDE_SECURED) {
					fdeSe = "True";
				}
			}
			pd.setFDECapable(fdeCap);
			pd.setFDEEnabled(fdeEn);
			pd.setFDESecured(fdeSe);

			String keyProp = CimUtil.getProperty(instance, "Tag");
			pd.setKeyProperty(keyProp);

			// Capacities are converted from a block count and a block size. A non-numeric count or
			// size throws and discards the whole drive through the catch below.
			String consumableBlocks = CimUtil.getProperty(instance, "SEConsumableBlocks");
			String rawCapacity = CimUtil.getProperty(instance, "SENumberOfBlocks");
			String blockSize = CimUtil.getProperty(instance, "SEBlockSize");
			pd.setLogicalSectorSize(blockSize + " Bytes");
			if (consumableBlocks != null && blockSize != null) {
				pd.setUsableCapacityInBlocks(consumableBlocks);
				pd.setUsableCapacity(ConversionUtil.getConvertedSize(Double.parseDouble(consumableBlocks),
						Integer.parseInt(blockSize)));
			}

			if (rawCapacity != null && blockSize != null) {
				pd.setRawCapacity(ConversionUtil
						.getConvertedSize(Double.parseDouble(rawCapacity), Integer.parseInt(blockSize)));
			}

			// SSD-only fields. Empty life values are stored as "" so they do not show up as a bare
			// " %".
			if (pd instanceof SolideStateDevice) {

				((SolideStateDevice) pd).setSSDCage(CimUtil.getProperty(instance, "SSDCage"));
				((SolideStateDevice) pd).setSSDFlashType(CimUtil.getProperty(instance, "SSDFlashType"));

				if (CimUtil.getProperty(instance, "SSDLifeCurveStatus").equals(""))
					((SolideStateDevice) pd).setSSDLifeCurveStatus("");
				else
					((SolideStateDevice) pd).setSSDLifeCurveStatus(
							CimUtil.getProperty(instance, "SSDLifeCurveStatus") + " %");

				if (CimUtil.getProperty(instance, "SSDLifeLeft").equals(""))
					((SolideStateDevice) pd).setSSDLIfeLeft("");
				else
					((SolideStateDevice) pd).setSSDLIfeLeft(CimUtil.getProperty(instance, "SSDLifeLeft") + " %");

				((SolideStateDevice) pd)
						.setSSDLifeLeftPrecision(CimUtil.getProperty(instance, "SSDLifeLeftPrecision"));
				((SolideStateDevice) pd).setSSDLocation(CimUtil.getProperty(instance, "SSDLocation"));
				((SolideStateDevice) pd).setSSDLockedUp(CimUtil.getProperty(instance, "SSDLockedUp"));
				((SolideStateDevice) pd)
						.setSSDServiceable(CimUtil.getProperty(instance, "SSDServiceable"));
				((SolideStateDevice) pd)
						.setSSDThermalThrottle(CimUtil.getProperty(instance, "SSDThermalThrottle"));
				((SolideStateDevice) pd).setSSDLifeLeftErrorThreshold(
						CimUtil.getProperty(instance, "SSDLifeLeftErrorThreshold"));
				((SolideStateDevice) pd).setSSDLifeLeftWarningThreshold(
						CimUtil.getProperty(instance, "SSDLifeLeftWarningThreshold"));
				((SolideStateDevice) pd).setSSDTemperatureErrorThreshold(
						CimUtil.getProperty(instance, "SSDTemperatureErrorThreshold"));
				((SolideStateDevice) pd).setSSDTemperatureWarningThreshold(
						CimUtil.getProperty(instance, "SSDTemperatureWarningThreshold"));
			}

		} catch (Exception e) {
			_logger.error("Exception in CreatePhysicalDriveObjs:" + e.getMessage());
			// a half-built drive, maybe without its key, is no drive
			pd = null;
		}

		return pd;

	}

	/**
	 * create Drive group object
	 * 
	 * @param instance
	 */
	public static DriveGroup createDriveGroupObject(CIMInstance instance) {
		// The group is created before the rejection check, but a rejected controller still yields
		// null.
		DriveGroup dg = new DriveGroup();

		try {

			String ctrlSasAdd = CimUtil.getProperty(instance, "SPComputerSystem_Name");
			if (nonSupportedCardsList.contains("0x" + ctrlSasAdd.trim().toUpperCase())) {
				return null;
			}

			dg.setDriveGroupName(CimUtil.getProperty(instance, "SPElementName"));
			dg.setFreeCapacity(ConversionUtil.getConvertedSize(
					Double.parseDouble(CimUtil.getProperty(instance, "SPRemainingManagedSpace")), 1));
			dg.setTotalCapacity(ConversionUtil.getConvertedSize(
					Double.parseDouble(CimUtil.getProperty(instance, "SPTotalManagedSpace")), 1));
			dg.setRAIDLevel("RAID " + CimUtil.getProperty(instance, "SPPrimaryRaidLevel"));
			// The 0 baseline lets createHostObject raise the group's health to its volumes'
			// highest value.
			dg.setHealth(0);

			String keyProp = CimUtil.getProperty(instance, "SPInstanceID");
			// The pool id is the text after the last ':', for example "a:b:7" gives "7". A key
			// without ':' gives the whole key, since lastIndexOf returns -1.
			String poolId = keyProp.substring(keyProp.lastIndexOf(":") + 1);
			dg.setKeyProperty(keyProp);
			dg.setDriveGroupId(poolId);

		} catch (Exception e) {

			_logger.error("Exception in CreateDriveGroupObjects : \n" + e.getMessage());
			// a half-built group, maybe without its key, is no group
			dg = null;
		}
		return dg;
	}

	/**
	 * create Virtual Drive object
	 * 
	 * 
	 * @param instance
	 */
	public VirtualDrive createVirtualDriveObject(CIMInstance instance) {
		// Unlike the other factories, this method returns the volume even after an exception,
		// holding whatever fields were set before the failure.
		VirtualDrive vd = new VirtualDrive();
		try {

			String ctrlSasAdd = CimUtil.getProperty(instance, "SVSystemName");

			if (nonSupportedCardsList.contains("0x" + ctrlSasAdd.trim().toUpperCase())) {
				return null;
			}

			// key and pool first: a volume whose other properties fail to parse still joins its group
			vd.setSPoolId(CimUtil.getProperty(instance, "SVStoragePool_InstanceID"));
			vd.setKeyProperty(CimUtil.getProperty(instance, "SVDeviceID"));
			String healthState = CimUtil.getProperty(instance, "SVHealthState");
			// A non-numeric SVHealthState throws here, so health, state and every later field stay
			// unset.
			Integer health = new Integer(healthState);

			vd.setHealth(healthState);
			vd.setState(healthState);
			vd.setHealthInt(health);
			vd.setCacheEnabled(CimUtil.getProperty(instance, "SVCacheEnabled"));
			vd.setIsLDCached(CimUtil.getProperty(instance, "SVIsLDCached"));
			vd.setName(CimUtil.getProperty(instance, "SVElementName"));
			vd.setNytroCache(CimUtil.getProperty(instance, "SVIsSSCD"));
			vd.setVolumeId(CimUtil.getProperty(instance, "SVTargetID"));
			vd.setRAIDLevel("RAID " + CimUtil.getProperty(instance, "SVPRL"));
			vd.setEncryption(CimUtil.getProperty(instance, "SVEncryptionType"));
			vd.setPIType(CimUtil.getProperty(instance, "SSPIType"));
			vd.setDiskCachePolicy(CimUtil.getProperty(instance, "SVDiskCachePolicy"));
			vd.setDefaultWritePolicy(CimUtil.getProperty(instance, "SVDefaultWriteCacheUsage"));
			vd.setReadPolicy(CimUtil.getProperty(instance, "SVReadCacheUsage"));
			vd.setCurrentCachePolicy(CimUtil.getProperty(instance, "SVCurrentCachePolicy"));
			vd.setCurrentWritePolicy(CimUtil.getProperty(instance, "SVCurrentWriteCacheUsage"));
			vd.setIOPolicy(CimUtil.getProperty(instance, "SVIOPolicy"));

			String consumableBlocks = CimUtil.getProperty(instance, "SVConsumableBlocks");

			String blockSize = CimUtil.getProperty(instance, "SVBlockSize");
			// The size is set only when the consumable block count is non-null. A non-numeric
			// block size still throws into the catch below.
			if (consumableBlocks != null) {
				vd.setSize(ConversionUtil
						.getConvertedSize(Double.parseDouble(consumableBlocks), Integer.parseInt(blockSize)));
			}

		} catch (Exception e) {
			_logger.error("Exception in createVirtualDriveObjects Host:" + host.hostIP + ":" + e.getMessage());
		}
		return vd;

	}

	/**
	 * Reads one controller's log by calling the GetRecords method on the STX_EventLog instance
	 * named after the controller address. The call asks for a fixed number of records in one
	 * iteration direction. An empty EventLog is returned on any failure.
	 */
	public EventLog getEventLog(String ctrlSasAdd) {
		EventLog evtLog = new EventLog();
		try {
			CIMProperty<?>[] names = new CIMProperty<?>[1];
			names[0] = CimUtil.createCIMProperty("Name", CIMDataType.STRING_T, "STX_EventLog_" + ctrlSasAdd, true, true,
					null);

			CIMObjectPath objPath = CimUtil.createObjectPath(client, host, "STX_EventLog", names);

			CIMArgument<?>[] eventlogs = new CIMArgument<?>[1];
			CIMArgument<?>[] inargs = new CIMArgument<?>[2];
			inargs[0] = new CIMArgument<UnsignedInteger32>("NumberOfRecords", CIMDataType.UINT32_T,
					new UnsignedInteger32(Constants.Attrb.NO_OF_RECORDS));
			inargs[1] = new CIMArgument<UnsignedInteger16>("IterationDirection", CIMDataType.UINT16_T,
					new UnsignedInteger16(Constants.Attrb.OLDER_DIRECTION));
			// The records are read from the first output argument that the invocation fills in.
			Object cv = CimUtil.invokeMethod(client, objPath, "GetRecords", inargs, eventlogs);

			if (null == cv) {
				return evtLog;
			}
			// The return value is compared by its text form. Anything other than "0" leaves the
			// log empty.
			if (cv.toString().equals("0")) {
				String[] strEvtArray = (String[]) eventlogs[0].getValue();

				Integer index = 0;
				evtLog = new EventLog();
				// Indexes count from 0 in the order the records come back. A parse error stops the
				// loop, but the events already added stay in the returned log.
				for (int i = 0; i < strEvtArray.length; i++) {
					Event event = new Event();
					event.setIndex(index.toString());
					event.setCtrlId(ctrlSasAdd);

					populateEventLogObject(event, strEvtArray[i]);
					evtLog.addEvent(event);
					index++;
				}
			}

		} catch (Exception e) {
			_logger.error("Exception in getEventLog Host:" + host.hostIP + ":" + "Ctrl:" + ctrlSasAdd
					+ e.getMessage());
		}
		return evtLog;

	}

	/**
	 * The filter and the destination are created first because the subscription references both
	 * paths returned by the server. If a later step fails, the instances already created stay on
	 * the server.
	 */
	public void subscribeForIndications() {
		try {
			CIMObjectPath cFilterPath = client
					.createInstance(makeFilter("root/interop", "SELECT * FROM STX_AlertIndication"));
			// The listener URL is plain http on this machine's first non-loopback address and the
			// EventListener port.
			URL hostUrl = new URL("http://" + getLocalIP() + ":" + EventListener.Listener_Port);

			CIMObjectPath cDestinationPath = client
					.createInstance(makeListenerDestination("root/interop", hostUrl.toString()));

			client.createInstance(makeSubscription("root/interop", cDestinationPath, cFilterPath));
		} catch (Exception e) {
			_logger.error("Exception in subscribeForIndications : \n" + e.getMessage());
		}

	}

	/**
	 * Deletes this machine's subscription objects, recognised by "VSphere" plus the local IP in
	 * their object paths, which is the name makeFilter and makeListenerDestination assign.
	 * Subscriptions are removed before destinations and filters because they reference them.
	 */
	public void cleanExistingSubscriptions() {
		try {
			// Delete Indication Subscription

			CloseableIterator<CIMObjectPath> iterator = client.enumerateInstanceNames(new CIMObjectPath(host.getCimXmlProtocol(),
					host.getIp(), host.getPort(), "root/interop", "CIM_IndicationSubscription", null));
			while (iterator.hasNext()) {
				CIMObjectPath objPath = iterator.next();
				// getLocalIP is called again for every path examined.
				if (objPath.toString().contains("VSphere" + getLocalIP())) {
					client.deleteInstance(objPath);
				}
			}
			iterator.close();

			// Delete Destination Subscriptions
			CloseableIterator<CIMObjectPath> iterator1 = client.enumerateInstanceNames(new CIMObjectPath(host.getCimXmlProtocol(),
					host.getIp(), host.getPort(), "root/interop", "CIM_ListenerDestinationCIMXML", null));
			while (iterator1.hasNext()) {
				CIMObjectPath objPath = iterator1.next();
				if (objPath.toString().contains("VSphere" + getLocalIP())) {
					client.deleteInstance(objPath);
				}
			}
			iterator1.close();

			// Delete Existing Filters
			CloseableIterator<CIMObjectPath> iterator2 = client.enumerateInstanceNames(new CIMObjectPath(host.getCimXmlProtocol(),
					host.getIp(), host.getPort(), "root/interop", "CIM_IndicationFilter", null));
			while (iterator2.hasNext()) {
				CIMObjectPath objPath = iterator2.next();
				if (objPath.toString().contains("VSphere" + getLocalIP())) {
					client.deleteInstance(objPath);
				}
			}
			iterator2.close();

		} catch (Exception e) {
			_logger.error("Exception in cleanExistingSubscriptions : \n" + e.getMessage());
		}

	}

	/**
	 * populate event log properties
	 * 
	 * @param event
	 * @param evtStr
	 */
	private static void populateEventLogObject(Event event, String evtStr) {
		// Expects at least six ';'-separated "key:value" fields in the fixed order sequence, time,
		// code, severity, locale, description. Fewer fields throw ArrayIndexOutOfBoundsException
		// out to getEventLog.
		int cnt = 0;

		event.setSeqNum(evtStr.split(";")[cnt++].split(":")[1]);

		String temp = evtStr.split(";")[cnt++];

		// Time and description keep everything after the first ':' because their values can
		// contain colons. The other fields take only the text between the first and second ':'.
		// For example, "Time:10:05:33" gives "10:05:33", while "Severity: 2" gives "2" after
		// trimming.
		event.setTime(temp.substring(temp.indexOf(":") + 1));
		event.setCode(evtStr.split(";")[cnt++].split(":")[1]);
		event.setSeverity(evtStr.split(";")[cnt++].split(":")[1].trim());
		event.setLocale(evtStr.split(";")[cnt++].split(":")[1]);
		String tempDesc = evtStr.split(";")[cnt++];
		event.setDescription(tempDesc);
		event.setDescription(tempDesc.substring(tempDesc.indexOf(":") + 1));

	}

	/**
	 * The name "VSphere" plus the local IP is what cleanExistingSubscriptions searches for. The
	 * object path carries only namespace and class, with no scheme, host or port.
	 */
	private CIMInstance makeListenerDestination(String pNamespace, String pURL) throws Exception {

		CIMProperty<String> name = new CIMProperty<String>("Name", CIMDataType.STRING_T,
				"VSphere" + getLocalIP());

		CIMProperty<String> creationClassName = new CIMProperty<String>("CreationClassName", CIMDataType.STRING_T,
				"CIM_ListenerDestinationCIMXML");

		CIMProperty<String> destination = new CIMProperty<String>("Destination", CIMDataType.STRING_T,
				pURL);

		CIMProperty<String> systemName = new CIMProperty<String>("SystemName", CIMDataType.STRING_T,
				getLocalIP());

		CIMProperty<?>[] properties = new CIMProperty<?>[] { systemName, name, creationClassName, destination };
		CIMObjectPath path = new CIMObjectPath(null, null, null, pNamespace, "CIM_ListenerDestinationCIMXML",
				null);
		return new CIMInstance(path, properties);
	}

	/**
	 * The filter selects every STX_AlertIndication from the "stx/stx13" source namespace using
	 * WQL, and it is named in the same way as the destination.
	 */
	private CIMInstance makeFilter(String pNamespace, String pQuery) throws Exception {

		CIMProperty<String> sysCreationClassName = new CIMProperty<String>("SystemCreationClassName",
				CIMDataType.STRING_T, "CIM_ComputerSystem");

		CIMProperty<String> name = new CIMProperty<String>("Name", CIMDataType.STRING_T, "VSphere" + getLocalIP());

		CIMProperty<String> query = new CIMProperty<String>("Query", CIMDataType.STRING_T, pQuery);

		CIMProperty<String> queryLanguage = new CIMProperty<String>("QueryLanguage", CIMDataType.STRING_T, "WQL");

		CIMProperty<String> sourceNameSpace = new CIMProperty<String>("SourceNamespace", CIMDataType.STRING_T,
				"stx/stx13");

		CIMProperty<String> systemName = new CIMProperty<String>("SystemName", CIMDataType.STRING_T,
				getLocalIP());

		CIMProperty<?>[] properties = new CIMProperty<?>[] { systemName, sysCreationClassName, name, query,
				queryLanguage, sourceNameSpace };
		CIMObjectPath path = new CIMObjectPath(null, null, null, pNamespace, "CIM_IndicationFilter", null);
		return new CIMInstance(path, properties);
	}

	/**
	 * Both reference properties are typed by the class they point to, and they link the filter and
	 * destination paths the server returned.
	 */
	private CIMInstance makeSubscription(String pNamespace, CIMObjectPath pDestinationPath,
			CIMObjectPath pFilterPath) {
		CIMProperty<CIMObjectPath> handler = new CIMProperty<CIMObjectPath>("Handler",
				new CIMDataType("CIM_ListenerDestinationCIMXML"), pDestinationPath);

		CIMProperty<CIMObjectPath> filter = new CIMProperty<CIMObjectPath>("Filter",
				new CIMDataType("CIM_IndicationFilter"), pFilterPath);

		CIMProperty<?>[] properties = new CIMProperty<?>[] { handler, filter };
		CIMObjectPath path = new CIMObjectPath(null, null, null, pNamespace,
				"CIM_IndicationSubscription", null);
		return new CIMInstance(path, properties);
	}

	/**
	 * Returns the first address, in interface enumeration order, that is neither loopback nor
	 * link-local; it may be IPv4 or IPv6. Each address examined is logged at info level. Returns
	 * "" when no interface has such an address.
	 */
	public static String getLocalIP() throws IOException {
		Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
		for (NetworkInterface netint : Collections.list(nets)) {
			Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
			for (InetAddress inetAddress : Collections.list(inetAddresses)) {
				_logger.info("InetAddress : " + inetAddress);

				if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
					return inetAddress.getHostAddress();
				}
			}
		}
		return "";
	}

}
