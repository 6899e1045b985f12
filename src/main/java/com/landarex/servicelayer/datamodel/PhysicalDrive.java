/*
 * Holds one physical drive's reported attributes, mostly as strings, for subclasses such as
 * RotationalDevice to extend. Most setters store their argument unchanged. The setters for device
 * type, media type, health, state and disk status work differently: each prefixes the raw value
 * with a category tag and an underscore, looks that key up in Constants.attrbMap, and stores the
 * lookup result, so those fields hold the translated value rather than the input. The fields are
 * public, so code that writes them directly skips that translation. toString joins most fields
 * into one line that ends in a newline.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

import java.util.ArrayList;

/**
 * Abstract, so a drive object is always built through a subclass, and this constructor runs before
 * the subclass constructor body.
 */
public abstract class PhysicalDrive{

	public String m_keyProperty;
	public String m_PdId;
	public String m_VendorId;
	public String m_SerialNumber;
	public String m_DeviceId;
	public String m_RawCapacity;
	public String m_UsableCapacity;
	public String m_LogicalSectorSize;
	public String m_DriveSpeed;
	public String m_NegotiatedLinkSpeed;
	public String m_DeviceType;
	public String m_MediaType;
	public String m_SasAddress;
	public String m_Temperature;
	public String m_SlotNumber;
	public String m_OperationInProgress;
	public String m_OperationInProgresspercentage;
	public String m_Health;
	public String m_FDECapable;
	public String m_FDESecured;
	public String m_FDEEnabled;
	public String m_Diskstatus;
	public boolean m_IsPDAttachedTOEncl;
	public String m_PDtoEnclIndex;
	public String m_PDtoEnclId;
	public String m_ModelId;
	public String m_ProductId;
	public String m_RevisionLevel;
	/**
	 * Unlike the other string fields, this one is not given a value in the constructor, so it
	 * stays null until setUsableCapacityInBlocks is called.
	 */
	public String usableCapacityInBlocks;
	public String m_storagePoolInstanceID;
	public String m_State;
	/**
	 * Created at field initialisation, so each drive starts with its own empty list of path
	 * addresses. setPDPathSasAdd replaces the list rather than filling it.
	 */
	public ArrayList<String> m_PDPathSasAdd = new ArrayList<String>();
	/**
	 * Private, unlike the other fields, so it is read and written only through getSequenceNumber
	 * and setSequenceNumber; it starts at 0.
	 */
	private int sequenceNumber = 0;
	public boolean m_DDSSEEraseType = false;
	
	/**
	 * Sets the string fields to "" so that reads before any setter return an empty string rather
	 * than null. usableCapacityInBlocks is the one string field not set here.
	 */
	public PhysicalDrive(){
		
		m_keyProperty = "";
		m_PdId = "";
		m_VendorId = "";
		m_SerialNumber = "";
		m_DeviceId = "";
		m_RawCapacity = "";
		m_UsableCapacity = "";
		m_LogicalSectorSize = "";
		m_DriveSpeed = "";
		m_NegotiatedLinkSpeed = "";
		m_DeviceType = "";
		m_MediaType = "";
		m_SasAddress = "";
		m_Temperature = "";
		m_SlotNumber = "";
		m_OperationInProgress = "";
		m_OperationInProgresspercentage = "";
		m_Health = "";
		m_FDECapable = "";
		m_FDESecured = "";
		m_FDEEnabled = "";
		m_Diskstatus = "";
		m_IsPDAttachedTOEncl = false;
		m_PDtoEnclIndex = "";
		m_PDtoEnclId = "";
		m_storagePoolInstanceID = "";
		m_State = "";
		m_ModelId = "";
		m_ProductId = "";
		m_RevisionLevel = "";
	}
	
	
	public String getPdId() {
		return m_PdId;
	}
	public void setPdId(String pdId) {
		m_PdId = pdId;
	}
	public String getVendorId() {
		return m_VendorId;
	}
	public void setVendorId(String vendorId) {
		m_VendorId = vendorId;
	}
	public String getSerialNumber() {
		return m_SerialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		m_SerialNumber = serialNumber;
	}
	public String getDeviceId() {
		return m_DeviceId;
	}
	public void setDeviceId(String deviceId) {
		m_DeviceId = deviceId;
	}
	public String getRawCapacity() {
		return m_RawCapacity;
	}
	public void setRawCapacity(String rawCapacity) {
		m_RawCapacity = rawCapacity;
	}
	public String getUsableCapacity() {
		return m_UsableCapacity;
	}
	public void setUsableCapacity(String usableCapacity) {
		m_UsableCapacity = usableCapacity;
	}
	public String getLogicalSectorSize() {
		return m_LogicalSectorSize;
	}
	public void setLogicalSectorSize(String logicalSectorSize) {
		m_LogicalSectorSize = logicalSectorSize;
	}
	public String getDriveSpeed() {
		return m_DriveSpeed;
	}
	public void setDriveSpeed(String driveSpeed) {
		m_DriveSpeed = driveSpeed;
	}
	public String getNegotiatedLinkSpeed() {
		return m_NegotiatedLinkSpeed;
	}
	public void setNegotiatedLinkSpeed(String negotiatedLinkSpeed) {
		m_NegotiatedLinkSpeed = negotiatedLinkSpeed;
	}
	public String getDeviceType() {
		return m_DeviceType;
	}
	/**
	 * Builds the lookup key from the raw value: "PDDEVICETYPE" + '_' + "5" gives "PDDEVICETYPE_5",
	 * and the map's entry for that key becomes m_DeviceType. A null argument yields the key
	 * "PDDEVICETYPE_null", because string concatenation turns null into "null".
	 */
	public void setDeviceType(String deviceType) {
		deviceType = "PDDEVICETYPE"+'_'+deviceType;
		m_DeviceType = Constants.attrbMap.get(deviceType);
	}
	public String getMediaType() {
		return m_MediaType;
	}
	/**
	 * Same scheme as setDeviceType, with the prefix "PDMEDIATYPE_" and the result stored in
	 * m_MediaType.
	 */
	public void setMediaType(String mediaType) {
		mediaType = "PDMEDIATYPE"+'_'+mediaType;
		m_MediaType = Constants.attrbMap.get(mediaType);
	}
	public String getSasAddress() {
		return m_SasAddress;
	}
	public void setSasAddress(String sasAddress) {
		m_SasAddress = sasAddress;
	}
	public String getTemperature() {
		return m_Temperature;
	}
	public void setTemperature(String temperature) {
		m_Temperature = temperature;
	}
	public String getSlotNumber() {
		return m_SlotNumber;
	}
	public void setSlotNumber(String slotNumber) {
		m_SlotNumber = slotNumber;
	}
	public String getOperationInProgress() {
		return m_OperationInProgress;
	}
	public void setOperationInProgress(String operationInProgress) {
		m_OperationInProgress = operationInProgress;
	}
	public String getOperationInProgresspercentage() {
		return m_OperationInProgresspercentage;
	}
	public void setOperationInProgresspercentage(
			String operationInProgresspercentage) {
		m_OperationInProgresspercentage = operationInProgresspercentage;
	}
	public String getHealth() {
		return m_Health;
	}
	/**
	 * Stores the attrbMap value for the key "HEALTH_" plus the raw value. The getter therefore
	 * returns the translated value, not what was passed in.
	 */
	public void setHealth(String health) {
		health = "HEALTH"+'_'+health;
		m_Health = Constants.attrbMap.get(health);
	}
	public String getState() {
		return m_State;
	}
	/**
	 * Translates the raw value through attrbMap using the prefix "STATE_". RotationalDevice
	 * inherits this method unchanged.
	 */
	public void setState(String state) {
		state = "STATE"+'_'+state;
		m_State = Constants.attrbMap.get(state);
	}
	public String getFDECapable() {
		return m_FDECapable;
	}
	public void setFDECapable(String fdeCapable) {
		m_FDECapable = fdeCapable;
	}
	public String getFDESecured() {
		return m_FDESecured;
	}
	public void setFDESecured(String fdeSecured) {
		m_FDESecured = fdeSecured;
	}
	public String getFDEEnabled() {
		return m_FDEEnabled;
	}
	public void setFDEEnabled(String fdeEnabled) {
		m_FDEEnabled = fdeEnabled;
	}
	/**
	 * Returns the value looked up by setDiskStatus, or "" if only the constructor has run.
	 */
	public String getDiskStatus() {
		return m_Diskstatus;
	}
	public void setModelId(String modelId) {
		m_ModelId = modelId;
	}
	public String getModelId() {
		return m_ModelId;
	}
	public void setPDtoEnclId(String pdtoEnclId) {
		m_PDtoEnclId = pdtoEnclId;
	}
	public String getPDtoEnclId() {
		return m_PDtoEnclId;
	}
	/**
	 * Builds the key "PDDISKSTATUS_" plus the raw value and stores the attrbMap result in
	 * m_Diskstatus.
	 */
	public void setDiskStatus(String diskStatus) {
		diskStatus = "PDDISKSTATUS"+'_'+diskStatus;
		m_Diskstatus = Constants.attrbMap.get(diskStatus);
	}
	public String getKeyProperty() {
		return m_keyProperty;
	}
	public void setKeyProperty(String keyProperty) {
		this.m_keyProperty = keyProperty;
	}
	public boolean isPDAttachedTOEncl() {
		return m_IsPDAttachedTOEncl;
	}
	public void setIsPDAttachedTOEncl(boolean enclAttachedPD) {
		m_IsPDAttachedTOEncl = enclAttachedPD;
	}
	public String getPDtoEnclIndex() {
		return m_PDtoEnclIndex;
	}
	public void setPDtoEnclIndex(String enclIndex) {
		m_PDtoEnclIndex = enclIndex;
	}
	public String getStoragePoolInstanceID() {
		return m_storagePoolInstanceID;
	}
	public void setStoragePoolInstanceID(String sPool) {
		m_storagePoolInstanceID = sPool;
	}
	public String getUsableCapacityInBlocks() {
		return usableCapacityInBlocks;
	}
	public void setUsableCapacityInBlocks(String usableCapacityInBlocks) {
		this.usableCapacityInBlocks = usableCapacityInBlocks;
	}
	
	public int getSequenceNumber() {
		return sequenceNumber;
	}
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
	/**
	 * Reads m_DDSSEEraseType; the accessor names differ from the field name. The field starts
	 * false.
	 */
	public boolean getDDEraseType() {
		return m_DDSSEEraseType;
	}
	public void setDDEraseType(boolean ddEraseType) {
		this.m_DDSSEEraseType = ddEraseType;
	}
	public void setProductId(String productId) {
		m_ProductId = productId;
	}
	public String getProductId() {
		return m_ProductId;
	}
	public void setRevisionLevel(String revisionLevel) {
		m_RevisionLevel = revisionLevel;
	}
	public String getRevisionLevel() {
		return m_RevisionLevel;
	}
	/**
	 * Keeps the caller's list reference itself, so later changes the caller makes to that list
	 * show in this drive. A null argument is stored as-is and prints as "null" in toString.
	 */
	public void setPDPathSasAdd(ArrayList<String> pathSasAdd) {
		m_PDPathSasAdd = pathSasAdd;
	}
	/**
	 * Returns the stored list itself, so adding to the result changes this drive's path addresses.
	 */
	public ArrayList<String> getPDPathSasAdd() {
		return m_PDPathSasAdd;
	}
	/**
	 * Prints every field except usableCapacityInBlocks and sequenceNumber. The five translated
	 * fields print their stored lookup results. The trailing newline puts each drive on its own
	 * line when several strings are joined.
	 */
	@Override
	public String toString() {
			
		return "PhysicalDrive [m_keyProperty=" + m_keyProperty +
		", m_PdId=" + m_PdId + ", m_VendorId=" + m_VendorId
				+ ", m_SerialNumber=" + m_SerialNumber + ", m_DeviceId=" + m_DeviceId
				+ ", m_RawCapacity=" + m_RawCapacity + ", m_UsableCapacity="
				+ m_UsableCapacity + ", m_LogicalSectorSize="
				+ m_LogicalSectorSize + ", m_DriveSpeed=" + m_DriveSpeed
				+ ", m_NegotiatedLinkSpeed="
				+ m_NegotiatedLinkSpeed + ", m_DeviceType=" + m_DeviceType
				+ ", m_MediaType=" + m_MediaType +", m_ModelId=" +m_ModelId+", m_SasAddress="
				+ m_SasAddress + ", m_Temperature=" + m_Temperature
				+ ", m_SlotNumber=" + m_SlotNumber 
				+ ", m_OperationInProgress="+m_OperationInProgress
				+ ", m_OperationInProgresspercentage="+m_OperationInProgresspercentage
				+ ", m_Health=" + m_Health 
				+ ", m_FDECapable=" + m_FDECapable + ", m_FDESecured="
				+ m_FDESecured + ", m_FDEEnabled=" + m_FDEEnabled
				+ ", m_Diskstatus=" + m_Diskstatus +", m_IsPDAttachedTOEncl="+m_IsPDAttachedTOEncl
				+", m_PDtoEnclIndex=" + m_PDtoEnclIndex 
				+", m_PDtoEnclId=" + m_PDtoEnclId 
				+", m_ProductId=" + m_ProductId
				+", m_RevisionLevel=" + m_RevisionLevel
				+", m_storagePoolInstanceID=" + m_storagePoolInstanceID
				+", m_DDSSEEraseType=" + m_DDSSEEraseType
				+", m_State=" + m_State
				+", m_PDPathSasAdd=" + m_PDPathSasAdd+ "]"+"\n";
	}
}
