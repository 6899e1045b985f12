/*
 * Central constants for a storage management service layer, with no behaviour of its own. It holds
 * CIM connection and alert-subscription settings, request names, numeric return codes,
 * command-type and opcode bytes, buffer sizes and offsets, and nested holder classes for CIM class
 * names, resource codes, method names, attribute keys and cache-policy bit flags. Only two kinds
 * of value are computed: attrbMap, built once when the interface is initialized, and the composite
 * CachePolicy masks formed by OR-ing single bits. To get display text, a prefix constant is joined
 * to a raw code and the result is looked up in attrbMap.
 */
package com.landarex.servicelayer.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field here is implicitly public static final, and every nested class is implicitly public
 * static. A class that implements this interface can use these names without qualifying them;
 * other code writes Constants.NAME or Constants.Attrb.NAME.
 */
public interface Constants {
    String COMPANY_NAME           = "SEAGATE";
    String INTERNAL_NAMESPACE     = "stx/stx13";
    /**
     * Has no trailing underscore, while most ClassName values begin with "STX_". Code that builds
     * a full class name from this prefix has to add the separator itself.
     */
    String CLASS_PREFIX           = "STX";
    String CIM_PROTOCOL           = "https";
    /**
     * Kept as a String rather than an int, so it can be joined into text directly. Numeric use
     * needs Integer.parseInt.
     */
    String CIM_PROTOCOL_PORT      = "5989";
    String RAPTOR                 = "Raptor";
    String VM_TYPE                = "HostSystem";   
    /**
     * Each request-name value spells exactly its own constant name, so a value read back as text
     * can be matched against these constants with equals.
     */
    String START_INVENTORY        = "START_INVENTORY";
    String GET_HOST               = "GET_HOST";      
    String GET_CONTROLLER         = "GET_CONTROLLER";
    String GET_PD                 = "GET_PD";
    String GET_ENCL               = "GET_ENCL";
    String GET_DG                 = "GET_DG";
    String GET_VD                 = "GET_VD";
    String GET_EVENTS             = "GET_EVENTS";
    String GET_EVENT_SUMMARY      = "GET_EVENT_SUMMARY";
    String GET_CONTROLLER_OPS_CAP = "GET_CONTROLLER_OPS_CAP";
    String GET_DISKDRIVE_OPS_CAP  = "GET_DISKDRIVE_OPS_CAP";
    String GET_VOLUME_OPS_CAP     = "GET_VOLUME_OPS_CAP";
    
    /**
     * Five consecutive ports, 53177 through 53181. In an interface the final static modifiers are
     * already implied. Alert delivery uses ALERT_PROTOCOL "http", while the CIM connection uses
     * "https".
     */
    final static int[] LISTENER_PORT = new int[] {53177, 53178, 53179, 53180, 53181};
    String ALERT_PROTOCOL         = "http";
    /**
     * This is a different namespace from INTERNAL_NAMESPACE, so indication work and class queries
     * do not share a namespace string.
     */
    String INDICATION_NAMESPACE   = "root/interop";
    /**
     * The class named in this query text is the same string as ClassName.ALERTINDICATION and
     * begins with CLASS_PREFIX. Renaming one of the three without the others makes them disagree.
     */
    String QUERY                  = "SELECT * FROM STX_AlertIndication";
    
    
    //return status values
    int RET_VAL_SUCCESS           = 0;
    /**
     * Return codes run from 0 to 8 with no gaps or repeats. Success is 0, so any non-zero value is
     * one of the failure kinds listed here.
     */
    int RET_VAL_NOT_SUPPORTED     = 1;
    int RET_VAL_UNSPECIFIED_ERROR = 2;
    int RET_VAL_TIMEOUT           = 3;
    int RET_VAL_FAILED            = 4;
    int RET_VAL_INVALID_PARAMETER = 5;
    int RET_VAL_ACCESS_DENIED     = 6;
    int RET_VAL_INVALILD_CTRL     = 7;
    int RET_VAL_EXCEPTION         = 8;
    /**
     * The offset is zero, so reads that use it start at the first byte of the buffer.
     */
    int STORELIB_BUFFER_OFFSET    = 0;
    /**
     * Declared as short rather than int, so assigning it to a byte needs an explicit cast, while
     * widening to int needs none.
     */
    short MAX_SPAN_DEPTH          = 8;
    short SL_LIB_CMD_PARAM_S      = 32;
    
    /**
     * Command types are contiguous byte values from 0 to 11. Each fits in a single unsigned or
     * signed byte.
     */
    byte SL_SYSTEM_CMD_TYPE       = 0;
    byte SL_CTRL_CMD_TYPE         = 1;
    byte SL_PD_CMD_TYPE           = 2;
    byte SL_LD_CMD_TYPE           = 3;
    byte SL_CONFIG_CMD_TYPE       = 4;
    byte SL_BBU_CMD_TYPE          = 5;
    byte SL_PASSTHRU_CMD_TYPE     = 6;
    byte SL_EVENT_CMD_TYPE        = 7;
    byte SL_ENCL_CMD_TYPE         = 8;
    byte SL_OOB_CMD_TYPE          = 9;
    byte SL_WH_CMD_TYPE           = 10;
    byte SL_CCOH_CMD_TYPE         = 11;
    
    /**
     * Config opcodes run from 0 to 10. Numbering restarts in each group, so the same byte is
     * reused across groups: SL_CLEAR_CONFIG and SL_WH_GET_DD_INFO are both 2. A raw opcode value
     * alone does not tell which group it came from.
     */
    byte SL_READ_CONFIG           = 0;
    byte SL_ADD_CONFIG            = 1;
    byte SL_CLEAR_CONFIG          = 2;
    byte SL_SCAN_FOR_FOREIGN_CONFIG = 3;
    byte SL_READ_FOREIGN_CONFIG     = 4;
    byte SL_READ_CONFIG_AFTER_IMPORT= 5;
    byte SL_COMMIT_FOREIGN_CONFIG   = 6;
    byte SL_CLEAR_FOREIGN_CONFIG    = 7;
    byte SL_GET_ARRAY_INFO          = 8;
    byte SL_GET_CONFIG_ALLOWED_OPERATION=9;
    byte SL_RESIZE_ARRAY            = 10;
    
    /**
     * This group's opcodes run from 0 to 9 and overlap numerically with the config group above.
     */
    byte SL_WH_FORMAT_SSD           = 0;
    byte SL_WH_FORMAT_DD            = 1;
    byte SL_WH_GET_DD_INFO          = 2;
    byte SL_WH_GET_SSD_INFO         = 3;
    byte SL_WH_DIAGNOSTIC_BUFFER_QUERY       = 4;
    byte SL_WH_DIAGNOSTIC_BUFFER_REGISTER    = 5;
    byte SL_WH_DIAGNOSTIC_BUFFER_READ        = 6;
    byte SL_WH_DIAGNOSTIC_BUFFER_UNREGISTER  = 7;
    byte SL_WH_DIAGNOSTIC_BUFFER_RELEASE     = 8;
    byte SL_WH_GET_DFF_HEALTH_INFO           = 9;
    
    /**
     * SL_GET_PD_INFO and SL_GET_CTRL_INFO are both 0, so a switch or comparison on the value alone
     * cannot tell them apart.
     */
    byte SL_GET_PD_INFO             = 0; 
    byte SL_GET_CTRL_INFO           = 0;
    /**
     * Sizes are plain counts: 22 and 20 here, as int, and 512 and 2048 below, as short.
     */
    int SL_WH_DD_INFO_S             = 22;
    int SL_WH_SSD_INFO_S            = 20;   
    /**
     * Stored as short, and 2048 fits well within the short range of up to 32767.
     */
    short MR_PD_INFO_S              = 512;
    short MR_CTRL_INFO_S            = 2048;
    
    /**
     * The hex value 0x2000000 has only bit 25 set, which is 33554432 in decimal. It can therefore
     * be tested with a single AND against a flags word.
     */
    int LIBTYPE_SAS_IR2             = 0x2000000;
    
    /**
     * Hex offsets in decimal are 0x20 = 32, 0x7c9 = 1993 and 0x192 = 402. They are byte positions
     * counted from the start of a buffer.
     */
    int OFFSET_SLPT_OP              = 0x20;
    int OFFSET_CTRLROCTEMP          = 0x7c9;
    int OFFSET_PDTEMP               = 0x192;
    
    
    /**
     * Like the request names above, each value equals its own identifier.
     */
    String GET_MRCONTROLLER_INFO  = "GET_MRCONTROLLER_INFO";
    String GET_WDCONTROLLER_INFO  = "GET_WDCONTROLLER_INFO";
    String GET_MRPD_INFO          = "GET_MRPD_INFO";
    String GET_WDSSD_INFO         = "GET_WDSSD_INFO";
   
    
    /**
     * Each prefix ends with an underscore, so joining it to a code gives an attrbMap key. For
     * example, HEALTH + 5 gives "HEALTH_5", which maps to "Optimal". Code values must be written
     * in decimal, and booleans in upper case, to match the keys.
     */
    String ALARMENABLE            = "ALARMENABLE_";
    String COERCION               = "COERCION_";
    String OFU                    = "OFU_";
    String HEALTH                 = "HEALTH_";
    String STATE                  = "STATE_";
    String ALARMPRESENT           = "ALARMPRESENT_";
    String BBUPRESENT             = "BBUPRESENT_";
    String SUPPORTFASTPATH        = "SUPPORTFASTPATH_";
    String SUPPORTFASTPATHWB      = "SUPPORTFASTPATHWB_";
    String AUXPOWERPRESENT        = "AUXPOWERPRESENT_";
    String DDSTATUS               = "DDSTATUS_";
    String WDHEALTH               = "WDHEALTH_";
    String PDDEVICETYPE           = "PDDEVICETYPE_";
    String PDMEDIATYPE            = "PDMEDIATYPE_";
    String PDDISKSTATUS           = "PDDISKSTATUS_";
    String SSDLOCATION            = "SSDLOCATION_";
    String SSDTHERMALTHROTTLE     = "SSDTHERMALTHROTTLE_";
    String SSDLOCKEDUP            = "SSDLOCKEDUP_";
    String SSDSERVICEABLE         = "SSDSERVICEABLE_";
    String CACHEPOLICY            = "CACHEPOLICY_";
    String READPOLICY             = "READPOLICY_";
    String WRITEPOLICY            = "WRITEPOLICY_";
    String ENCRYPTION             = "ENCRYPTION_";
    String IOPOLICY               = "IOPOLICY_";
    String PITYPE                 = "PITYPE_";
    /**
     * The map is filled by an instance initializer in an anonymous HashMap subclass, then wrapped
     * with Collections.unmodifiableMap. Any put or remove on attrbMap throws
     * UnsupportedOperationException. A get with a code that has no entry returns null, so callers
     * must handle codes missing from this table.
     */
    Map<String, String> attrbMap  = Collections.unmodifiableMap(new HashMap<String, String>(){
        {
            // The boolean keys use "TRUE" and "FALSE" in upper case. A key built with
            // String.valueOf(true) gives "ALARMENABLE_true" and finds nothing.
            put("ALARMENABLE_TRUE", "Enabled");
            put("ALARMENABLE_FALSE", "Disabled");

            // Coercion codes 0 to 2 map to size labels, so the numeric code is not itself a size.
            put("COERCION_0", "Zero Coercion");
            put("COERCION_1", "128 MB");
            put("COERCION_2", "1 GB");

            put("OFU_0", "Disabled");
            put("OFU_1", "Enabled");

            put("HEALTH_0", "");
            // Health codes step by 5, from 0 to 30. An in-between value such as 7 has no key.
            // Codes 10 and 15 share one label, as do 20, 25 and 30.
            put("HEALTH_5", "Optimal");
            put("HEALTH_10", "Needs Attention");
            put("HEALTH_15", "Needs Attention");
            put("HEALTH_20", "Critical");
            put("HEALTH_25", "Critical");
            put("HEALTH_30", "Critical");

            // State codes also step by 5, from 0 to 30, but here each code has its own label.
            put("STATE_0", "Unknown");
            put("STATE_5", "Optimal");
            put("STATE_10", "Degraded/Warning");
            put("STATE_15", "Minor Failure");
            put("STATE_20", "Major Failure");
            put("STATE_25", "Critical Failure");
            put("STATE_30", "Non-recoverable Error");

            put("ALARMPRESENT_TRUE", "Yes");
            put("ALARMPRESENT_FALSE", "No");

            put("BBUPRESENT_TRUE", "Yes");
            put("BBUPRESENT_FALSE", "No");

            put("SUPPORTFASTPATH_0", "Not Supported");
            put("SUPPORTFASTPATH_1", "Supported");

            put("SUPPORTFASTPATHWB_0", "Not Supported");
            put("SUPPORTFASTPATHWB_1", "Supported");

            put("AUXPOWERPRESENT_0", "Absent");
            put("AUXPOWERPRESENT_1", "Present");
            // 255 is the extra code in this and several later groups, but its label varies: "Not
            // Supported", "Unknown", "Invalid" or "Unsupported".
            put("AUXPOWERPRESENT_255", "Not Supported");

            put("DDSTATUS_0", "Good");
            put("DDSTATUS_1", "Warning");
            put("DDSTATUS_2", "Error");
            put("DDSTATUS_255", "Unknown");

            put("WDHEALTH_0", "Optimal");
            put("WDHEALTH_1", "Needs Attention");
            put("WDHEALTH_2", "Critical");
            put("WDHEALTH_255", "Unknown");

            // Device types run from 0 to 4. Any other value has no entry.
            put("PDDEVICETYPE_0", "Unknown");
            put("PDDEVICETYPE_1", "Parallel SCSI");
            put("PDDEVICETYPE_2", "SAS");
            put("PDDEVICETYPE_3", "SATA");
            put("PDDEVICETYPE_4", "FC");

            // Here code 3, not 255, carries the "Unknown" label.
            put("PDMEDIATYPE_0", "HDD");
            put("PDMEDIATYPE_1", "SSD");
            put("PDMEDIATYPE_2", "Nytro SFM");
            put("PDMEDIATYPE_3", "Unknown");


            // Disk status codes are sparse: 0, 1, 2, 16, 17, 20, 24, 32, 64, 128, 130, 144 and
            // 192. Values such as 3 or 18 are absent, and get returns null for them.
            put("PDDISKSTATUS_0", "Unconfigured Good");
            put("PDDISKSTATUS_1", "Unconfigured Bad");
            put("PDDISKSTATUS_2", "HotSpare");
            put("PDDISKSTATUS_16", "Offline");
            put("PDDISKSTATUS_17", "Failed");
            put("PDDISKSTATUS_20", "Rebuild");
            put("PDDISKSTATUS_24", "Online");
            put("PDDISKSTATUS_32", "CopyBack");
            put("PDDISKSTATUS_64", "System");
            put("PDDISKSTATUS_128", "Shield Unconfigured");
            put("PDDISKSTATUS_130", "Shield HotSpare");
            put("PDDISKSTATUS_144", "Shield Configured");
            put("PDDISKSTATUS_192", "Shield CopyBack");

            put("SSDLOCATION_0", "Lower");
            put("SSDLOCATION_1", "Upper");
            put("SSDLOCATION_255", "Invalid");

            put("SSDTHERMALTHROTTLE_0", "Normal");
            put("SSDTHERMALTHROTTLE_1", "IO Throttling Active");
            put("SSDTHERMALTHROTTLE_255", "Unsupported");
            
            put("SSDLOCKEDUP_0", "No");
            put("SSDLOCKEDUP_1", "Yes");
            put("SSDLOCKEDUP_255", "Unsupported");

            put("SSDSERVICEABLE_0", "No");
            put("SSDSERVICEABLE_1", "Yes");
            put("SSDSERVICEABLE_255", "Unsupported");

            // Cache, read and write policy keys use the small indices 0 to 2. These are not the
            // CachePolicy bit values; for example, MR_LD_CACHE_POLICY_READ_AHEAD_ADAPTIVE is 0x0C
            // (12), and "READPOLICY_12" has no entry. A raw bit mask must be turned into an index
            // before lookup.
            put("CACHEPOLICY_0", "Default");
            put("CACHEPOLICY_1", "Enabled");
            put("CACHEPOLICY_2", "Disabled");

            put("READPOLICY_0", "Read Ahead NonAdaptive");
            put("READPOLICY_1", "Read Ahead Adaptive");
            put("READPOLICY_2", "No Read Ahead");

            // Index 0 here means write back, while in CachePolicy the value 0x00 is
            // MR_LD_CACHE_POLICY_WRITE_THROUGH. The two numbering schemes cannot be swapped for
            // each other.
            put("WRITEPOLICY_0", "Write Back");
            put("WRITEPOLICY_1", "Always Write Back");
            put("WRITEPOLICY_2", "Always Write Through");

            put("ENCRYPTION_0", "None");
            put("ENCRYPTION_1", "Ready");
            put("ENCRYPTION_2", "Secured");

            // Index 0 is direct and 1 is cached. In CachePolicy, direct is 0x00 and cached is
            // 0x60.
            put("IOPOLICY_0", "Direct IO");
            put("IOPOLICY_1", "Cached IO");

            // Codes 1 to 3 map to identifier-like text rather than sentences, and callers show
            // that text as it stands.
            put("PITYPE_0","No SCSI protection Type Used");
            put("PITYPE_1","supportLdPIType1");
            put("PITYPE_2","supportLdPIType2");
            put("PITYPE_3","supportLdPIType3");
        }
    });
    
    /**
     * All values start with the "STX_" prefix except CIMVIEW and COMPUTERSYSTEM, which use "CIM_".
     */
    class ClassName {
        /**
         * Class names are case-sensitive strings, and each must match the name the CIM server
         * publishes exactly.
         */
        public static final String CIMVIEW                                  = "CIM_View";
        public static final String COMPUTERSYSTEM                           = "CIM_ComputerSystem";
        public static final String MEGARAIDHBA                              = "STX_MegaRAIDHBA";
        public static final String INTEGRATEDRAIDCONTROLLER                 = "STX_IntegratedRAIDController";
        public static final String INTEGRATEDRAID                           = "STX_IntegratedRAID";
        public static final String INITIATORTARGETCONTROLLER                = "STX_InitiatorTargetController";
        public static final String DISKDRIVE                                = "STX_DiskDrive";
        public static final String DISKEXTENT                               = "STX_DiskExtent";  
        public static final String STORAGEPOOL                              = "STX_StoragePool";
        public static final String STORAGEVOLUME                            = "STX_StorageVolume";
        public static final String EVENTLOG                                 = "STX_EventLog";
        public static final String STORAGECONFIGURATIONSERVICE              = "STX_StorageConfigurationService";
        public static final String INTEGRATEDSTORAGECONFIGURATIONSERVICE    = "STX_IntegratedStorageConfigurationService";
        public static final String POTTEDSTORAGESETTING                     = "STX_PottedStorageSetting";
        public static final String PORTCONTROLLEROPERATIONALCAPABILITIES    = "STX_PortControllerOperationalCapabilities";
        public static final String DISKDRIVEOPERATIONALCAPABILITIES         = "STX_DiskDriveOperationalCapabilities";
        public static final String STORAGEVOLUMEOPERATIONALCAPABILITIES     = "STX_StorageVolumeOperationalCapabilities";
        /**
         * The two view class names sit beside the base classes above. CONTROLLER_VIEW and
         * DISKDRIVE_VIEW are separate names from MEGARAIDHBA and DISKDRIVE.
         */
        public static final String CONTROLLER_VIEW                          = "STX_ControllerView";
        public static final String DISKDRIVE_VIEW                           = "STX_DiskDriveView";
        public static final String STORELIBCOMMANDSERVICE                   = "STX_StoreLibCommandService";
        public static final String ALERTINDICATION                          = "STX_AlertIndication";
       
    }
    
    /**
     * Resource codes are the strings "1" to "4", not ints. Compare them with equals, or parse them
     * first, and never with == against numbers. Attrb.RESOURCETYPE gives the matching key name.
     */
    class ResourceType {
        public static final String CTRL_RES          = "1";
        public static final String DISKDRIVE_RES     = "2";
        public static final String DISKGROUP_RES     = "3";
        public static final String STORAGEVOLUME_RES = "4";
    }
    
    //********************* Method Details ****************
    class Method{
        /**
         * Method names are used as exact strings, and their capitalisation differs:
         * CLEARCONFIGURATION and both CREATEORMODIFY values start in lower case, the rest in upper
         * case.
         */
        public static final String GETRECORDS                   = "GetRecords";
        public static final String CLEARCONFIGURATION           = "clearConfiguration";
        public static final String FORMATDD                     = "FormatDD";
        public static final String FORMATSSD                    = "FormatSSD";
        public static final String SECUREERASESTART             = "SecureEraseStart";
        public static final String SECUREERASESTOP              = "SecureEraseStop";
        public static final String CREATEORMODIFYSTORAGEPOOL    = "createOrModifyStoragePool";
        public static final String CREATEORMODIFYELEMENTFROMSTORAGEPOOL = "createOrModifyElementFromStoragePool";
        public static final String RETURNTOSTORAGEPOOL          = "ReturnToStoragePool";
        public static final String DELETESTORAGEPOOL            = "DeleteStoragePool";
        public static final String INVOKECOMMANDEX              = "InvokeCommandEx";
    }
    //********************* Attrb Details ****************
    class Attrb{
        /**
         * VENDORID holds hex written as text, "0x1000", not a number. Numeric use needs
         * Integer.decode or a parse with radix 16 after removing the prefix.
         */
        public  static final String VENDORID                        = "0x1000";
        /**
         * Most constants below are property or key names taken as exact strings. Their prefixes,
         * such as CV, SV, PD, DD, SP and SE, are part of the name and must be kept.
         */
        public  static final String RESOURCETYPE                    = "ResourceType";
        public static final String NAME                             = "Name";
        public static final String CREATIONCLASSNAME                = "CreationClassName";
        public static final String SYSTEMCREATIONCLASSNAME          = "SystemCreationClassName";
        public static final String SYSTEMNAME                       = "SystemName";
        public static final String DDSYSTEMNAME                     = "DDSystemName";
        public static final String HEALTHSTATE                      = "HealthState";
        public static final String ELEMENTNAME                      = "ElementName";
        public static final String SPELEMENTNAME                    = "SPElementName";
        public static final String SVELEMENTNAME                    = "SVElementName";
        public static final String SVPRL                            = "SVPRL";
        public static final String SLOTNO                           = "PDSlot_No";
        
        public static final String TEMPERATUREROC                   = "CVTemperatureROC";
        public static final String SUPPORTFASTPATH                  = "SVSupportFastPath";
        public static final String SUPPORTFASTPATHWB                = "SVSupportFastPathWB";
        public static final String ONLINEFWUPDATE                   = "SVOnlineFWUpdate";
        public static final String AUXILARYPOWERPRESENT             = "CVAuxilaryPowerPresent";
        public static final String CONTROLLERLIFECURVESTATUS        = "CVControllerLifeCurveStatus";
        public static final String CONTROLLERTEMP                   = "CVControllerTemperature";
        public static final String CONTROLLERTYPE                   = "SVControllerType";
        
        public static final String DDSTATUS                         = "CVDDStatus";
        public static final String CONTROLLERSSDLIFELEFT            = "CVControllerSSDLifeLeft";
        public static final String CACHECADE                        = "CacheCade";
        
        public static final String CTRLID                           = "CVControllerID";
        /**
         * SVDEVICEID here and SV_DEVICEID further down hold the same string, "SVDeviceID", so
         * either constant reads the same key.
         */
        public static final String SVDEVICEID                       = "SVDeviceID";
        public static final String SVHEALTHSTATE                    = "SVHealthState";
        public static final String SVSYSTEMCREATIONCLASSNAME        = "SVSystemCreationClassName";
        public static final String ALARMENABLED                     = "CVAlarmEnabled";
        public static final String ALARMPRESENT                     = "CVAlarmPresent";
        public static final String BBUPRESENT                       = "CVBBUPresent";
        public static final String CVSERIALNUMBER                   = "CVSerialNumber";
        public static final String CVFLASHSIZE                      = "CVFlashSize";
        public static final String CVPCIBUSNUMBER                   = "CVPCIBusNumber";
        public static final String CVPCIDEVNUMBER                   = "CVPCIDeviceNumber";
        public static final String CVSUPPORT3PASSERASE              = "CVSupport3PassErase";
        public static final String BGIRATE                          = "CVBGIRate";
        public static final String CACHEFLUSHINTERVAL               = "CVCacheFlushInterval";
        public static final String COERCIONSIZE                     = "CVCoercionSize";
        public static final String COERCIONMODE                     = "CVCoercionMode";
        public static final String PCIDEVICEID                      = "CVDeviceID";
        public static final String PCIVENDORID                      = "CVVendorID";
        public static final String PCISUBVENDORID                   = "CVSubVendorID";
        public static final String PCISUBDEVICEID                   = "CVSubDeviceID";
        public static final String SVBIOSVERSION                    = "SVBiosVersion";
        /**
         * The value is spelled "SVFirmWareVesrion", and lookups must use that exact spelling to
         * match.
         */
        public static final String SVFWVERSION                      = "SVFirmWareVesrion";
        public static final String CVMEMORYSIZE                     = "CVMemorySize";
        
        /**
         * TAG is declared with an extra space after public, but it is an ordinary string constant
         * like the rest.
         */
        public static final String  TAG                     = "Tag";
        public static final String PDENCLINDEX              = "PDEnclIndex";
        public static final String PDENCLID                 = "PDEnclId";
        public static final String INSTANCEID               = "InstanceID";
        public static final String SPINSTANCEID             = "SPInstanceID";
        public static final String PDSERIALNUMBER           = "PDSerialNumber";
        public static final String PDVENDORID               = "PDVendorID";
        public static final String PDMODELID                = "PDModelID";
        public static final String PDPARTNUMBER             = "PDPartNumber";
        public static final String PDPRODUCTID              = "PDProductID";
        public static final String PDREVISIONLEVEL          = "PDRevisionLevel";
        public static final String PDID                     = "PDId";
        public static final String PDINDEX                  = "PDIndex";
        public static final String PDPATHSASADD             = "PDPathSASAddress";
        public static final String PDINTFTYPE               = "PDIntfType";
        public static final String MEDIATYPE                = "DDMediaType";
        public static final String ROTATIONALRATE           = "DDNominalRotationRate";
        public static final String FDESECURITY              = "FDESecurity";
        public static final String SEBLOCKSIZE              = "SEBlockSize"; 
        public static final String PDNEGOTIATEDLINKSPEED    = "PDNegotiatedLinkSpeed"; 
        public static final String MAXMEDIASIZE             = "MaxMediaSize"; 
        /**
         * TEMPERATURE and DDTEMPERATURE are different keys, "Temperature" and "DDTemperature", so
         * the two are not interchangeable.
         */
        public static final String TEMPERATURE              = "Temperature"; 
        public static final String DDTEMPERATURE            = "DDTemperature"; 
        
        /**
         * Unlike the key names around it, this value contains a space, so it is text to compare or
         * show rather than a property name.
         */
        public static final String ROTATIONALDISK           = "Rotational Disk";
        
        public static final String DISKSTATUS               = "DiskStatus";
        public static final String CAPABILITIES             = "Capabilities";
        
        public static final String SSDCAGE                          = "SSDCage";
        public static final String SSDFLASHTYPE                     = "SSDFlashType";
        public static final String SSDLIFECURVESTATUS               = "SSDLifeCurveStatus";
        public static final String SSDLIFELEFT                      = "SSDLifeLeft";
        public static final String SSDLIFELEFTPRECISION             = "SSDLifeLeftPrecision";
        public static final String SSDLOCATION                      = "SSDLocation";
        public static final String SSDLOCKEDUP                      = "SSDLockedUp";
        public static final String SSDSERVICEABLE                   = "SSDServiceable";
        public static final String SSDTHEREMALTHROTTLE              = "SSDThermalThrottle";
        public static final String SSDTEMPERATURE                   = "SSDTemperature";
        /**
         * The four threshold keys pair error and warning limits for life left and for temperature.
         * Each is a separate key.
         */
        public static final String SSDLIFELEFTERRORTHRESHOLD        ="SSDLifeLeftErrorThreshold";
        public static final String SSDLIFELEFTWARNINGTHRESHOLD      ="SSDLifeLeftWarningThreshold";
        public static final String SSDTEMPERATUREERRORTHRESHOLD     ="SSDTemperatureErrorThreshold";
        public static final String SSDTEMPERATUREWARNINGTHRESHOLD   ="SSDTemperatureWarningThreshold";

        public static final String SPREMAININGMANAGEDSPACE  = "SPRemainingManagedSpace";
        public static final String SPTOTALMANAGEDSPACE      = "SPTotalManagedSpace";
        public static final String SPPRIMARYRAIDLEVEL       = "SPPrimaryRaidLevel";
        
        public static final String CACHEENABLED             = "SVCacheEnabled";
        public static final String ISLDCACHED               = "SVIsLDCached";
        public static final String ISSSCD                   = "SVIsSSCD";
     
            
        public static final String SECONSUMABLEBLOCKS       = "SEConsumableBlocks";
        public static final String SVCONSUMABLEBLOCKS       = "SVConsumableBlocks";
        public static final String DDSTORAGEPOOL_INSTANCEID = "DDStoragePool_InstanceID";
        public static final String SVSTORAGEPOOL_INSTANCEID = "SVStoragePool_InstanceID";
        public static final String SVBLOCKSIZE              = "SVBlockSize";

        public static final String SSPITYPE                 = "SSPIType";
        public static final String SVENCRYPTIONTYPE         = "SVEncryptionType";
        public static final String SVCURRENTCACHEPOLICY     = "SVCurrentCachePolicy";
        public static final String SVCACHEUSAGE             = "SVCacheUsage";
        public static final String SVDISKCACHEPOLICY        = "SVDiskCachePolicy";
        public static final String SVREADCACHEUSAGE         = "SVReadCacheUsage";
        /**
         * Both write-cache key values use "CacheUsage", even though the constant names are spelled
         * CAHCEUSSAGE. Lookups depend only on the string value.
         */
        public static final String SVCURRENTWRITECAHCEUSSAGE= "SVCurrentWriteCacheUsage";
        public static final String SVDEFAULTWRITECAHCEUSSAGE= "SVDefaultWriteCacheUsage";
        public static final String SVIOPOLICY               = "SVIOPolicy";
        
        public static final String SPCOMPUTERSYSTEM_NAME    = "SPComputerSystem_Name";
        public static final String NUMBEROFBLOCKS            = "SENumberOfBlocks";
        public static final String SVSYSTEMNAME             = "SVSystemName";
        public static final String SVTARGETID               = "SVTargetID";
        /**
         * UNIT_OF_PRECISION is an int, 2, placed among string keys. Code that collects this
         * class's String fields by reflection would skip it.
         */
        public static final int UNIT_OF_PRECISION = 2;
        
        /**
         * The values 5, 8 and 9 are plain ints to compare for equality with a reported value.
         */
        public static final int FDE_CAPABLE                 = 5;
        public static final int FDE_ENABLE                 = 8;
        public static final int FDE_SECURED                 = 9;
        
        public static final String STORAGECONFIGURATIONSERVICE    = "StorageConfigurationService";
        public static final String INTEGRATEDSTORAGECONFIGURATIONSERVICE = "IntegratedStorageConfigurationService";
        public static final String SIZE                           = "Size";
        public static final String GOAL                           = "Goal";
        public static final String INEXTENTS                      = "InExtents";
        public static final String ELEMENTTYPE                   = "ElementType";
        public static final String INPOOL                        = "InPool";
        public static final String THEELEMENT                    = "TheElement";
        public static final String DEVICEID                      = "DeviceID";
        public static final String POOL                          = "Pool";
        /**
         * The constant name spells OPERATOINS, but the value is "CurrentlySupportedOperations".
         * Only the value is matched.
         */
        public static final String CURRENTLYSUPPORTEDOPERATOINS  = "CurrentlySupportedOperations";
        public static final String CV_SEQNUMBER                  = "CVSeqNumber";
        public static final String SV_DEVICEID                  = "SVDeviceID";
        /**
         * A full setting name containing spaces, used as a literal value rather than as a property
         * key.
         */
        public static final String DEFAULTSETTING                = "RAID CacheCade_0 Default Storage Setting";
        
        public static final String PD_SEQ_NUMBER                  = "PDSeqNumber";
        public static final String DDERASETYPE                    = "DDSSEEraseType";
        
        /**
         * These three names go with the record-fetching method named by Method.GETRECORDS.
         */
        public static final String ALERTING_MANAGED_ELEMENT     = "AlertingManagedElement";
        public static final String NUMBER_OF_RECORDS            = "NumberOfRecords";
        public static final String ITERATION_DIRECTION          = "IterationDirection";
        /**
         * NO_OF_RECORDS is 32. Direction is 1 for older and 0 for newer, so a caller passing any
         * other int would fall outside both named values.
         */
        public static final int NO_OF_RECORDS                  = 32;
        public static final int OLDER_DIRECTION                = 1;
        public static final int NEWER_DIRECTION                = 0;
    }

    /**
     * Bit flags for a logical-drive cache policy word. Read bits (0x04, 0x08), write bits (0x01,
     * 0x02, 0x10) and IO bits (0x20, 0x40) do not overlap, so one choice from each group can be
     * OR-ed together. For example, write back, adaptive read ahead and cached IO give 0x01 | 0x0C
     * | 0x60 = 0x6D.
     */
    class CachePolicy{
        /**
         * Each base flag is a single distinct bit, from 0x01 to 0x40, so any of them can be tested
         * on its own with AND.
         */
        public static final int MR_LD_CACHE_WRITE_BACK          = 0x01; /* Write Back */
        public static final int MR_LD_CACHE_WRITE_ADAPTIVE      = 0x02;
        public static final int MR_LD_CACHE_READ_AHEAD          = 0x04; /* Read Ahead */
        public static final int MR_LD_CACHE_READ_ADAPTIVE       = 0x08;
        public static final int MR_LD_CACHE_WRITE_CACHE_BAD_BBU = 0x10; /* Write Cache when BBU is Bad */
        public static final int MR_LD_CACHE_ALLOW_WRITE_CACHE    = 0x20; /* Allow write cache */
        public static final int MR_LD_CACHE_ALLOW_READ_CACHE     = 0x40; /* Allow read cache */
        
        /**
         * Three policies equal 0x00: no read ahead, write through and direct IO. They mean that
         * the group's bits are clear. Test them with a mask, such as (policy & 0x0C) == 0, rather
         * than by comparing the whole word to 0.
         */
        public static final int MR_LD_CACHE_POLICY_READ_AHEAD_NONE       = 0x00; /* Read Ahead None */
        public static final int MR_LD_CACHE_POLICY_READ_AHEAD_ALWAYS     = MR_LD_CACHE_READ_AHEAD; /* Read Ahead Always */
        /**
         * 0x04 | 0x08 gives 0x0C, so adaptive read ahead always includes the plain read-ahead bit,
         * and a check for 0x04 alone is true for both.
         */
        public static final int MR_LD_CACHE_POLICY_READ_AHEAD_ADAPTIVE   = (MR_LD_CACHE_READ_AHEAD | MR_LD_CACHE_READ_ADAPTIVE); /* Read Ahead Adaptive */
        public static final int MR_LD_CACHE_POLICY_WRITE_THROUGH         = 0x00; /* Write Through IO cache policy */
        public static final int MR_LD_CACHE_POLICY_WRITE_BACK            = MR_LD_CACHE_WRITE_BACK ;  /* Write Back IO cache policy */
        /**
         * 0x01 | 0x10 gives 0x11, so this policy includes the write-back bit. Testing for plain
         * write back with AND 0x01 also matches it.
         */
        public static final int MR_LD_CACHE_POLICY_WRITE_CACHE_BAD_BBU   = (MR_LD_CACHE_WRITE_BACK | MR_LD_CACHE_WRITE_CACHE_BAD_BBU);   /* Write Back even when BBU is Bad IO cache policy */
        /**
         * 0x40 | 0x20 gives 0x60, so cached IO needs both the read and write allow bits set. A
         * word with only one of them set is not equal to this value.
         */
        public static final int MR_LD_CACHE_POLICY_IO_CACHED             = (MR_LD_CACHE_ALLOW_READ_CACHE | MR_LD_CACHE_ALLOW_WRITE_CACHE ); /* Cached IO cache policy */
        /**
         * Direct IO is the absence of both allow bits. Check it with (policy & 0x60) == 0.
         */
        public static final int MR_LD_CACHE_POLICY_IO_DIRECT             = 0x00; /*Direct IO cache policy */

    }


}
