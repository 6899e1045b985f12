/*
 * Abstract base holding one controller's display properties as strings, plus the enclosures,
 * physical drives and drive groups found under it. Most setters store the value as given. The
 * alarm, coercion-mode and online-firmware-update setters instead build a key from the raw value
 * and store the text Constants.attrbMap returns for it. The three lists are created with the
 * object and handed out live, so callers fill and read them in place, and toString dumps the
 * fields and every listed object.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

import java.util.ArrayList;

public abstract class Controller
{
	public String m_keyProperty = "";
	public String m_AlarmEnabled = "";
	public String m_BGIRate = "";
	public String m_BIOSVersion = "";
	public String m_CacheFlushInterval = "";
	public String m_CoercionSize = "";
	public String m_ControllerId = "";
	public String m_ControllerType = "";

	public String m_DeviceId = "";
	public String m_FWVerrsion = "";
	public String m_Health = "";
	public String m_PhyMemorySize = "";
	public String m_ProductName = "";
	public String m_SASAdderess = "";	
	public String m_VendorId = "";
	public String m_OnlineFWUpdate = "";
	public String m_SerialNumber = "";

	/**
	 * Unlike the other strings this one has no initial value, so it stays null, and toString
	 * prints null, until setSysCreationClassName is called.
	 */
	public String m_SysCreationClassName;
	public String m_SubVendorId = "";
	public String m_PCISubDeviceId = "";
	public String m_CoercionMode = "";

	public String m_FlashSize = "";
	public String m_PCIBusNumber = "";
	public String m_PCIDeviceNumber = "";
	public boolean m_support3PassErase = false;
	
	
	/**
	 * Each list is created once per object, and the getters return these same instances, so adding
	 * to a returned list changes this controller's contents.
	 */
	public ArrayList<Enclosure> enclList = new ArrayList<Enclosure>();
	public ArrayList<PhysicalDrive> ctrlPDList = new ArrayList<PhysicalDrive>(); 
	public ArrayList<DriveGroup> ctrlDGList = new ArrayList<DriveGroup>();

	public String getAlarmEnabled() {
		return m_AlarmEnabled;
	}

	/**
	 * Builds the lookup key by upper-casing the argument, so "enabled" and "Enabled" both become
	 * ALARMENABLE_ENABLED; a null argument throws NullPointerException from toUpperCase. The field
	 * takes whatever the lookup returns and replaces any earlier value.
	 */
	public void setAlarmEnabled(String alarmEnabled) {
		alarmEnabled = "ALARMENABLE_" +alarmEnabled.toUpperCase();
		m_AlarmEnabled = Constants.attrbMap.get(alarmEnabled);
	}

	public String getBGIRate() {
		return m_BGIRate;
	}

	public void setBGIRate(String bGIRate) {
		m_BGIRate = bGIRate;
	}

	public String getFlashSize() {
		return m_FlashSize;
	}

	public void setFlashSize(String flashSize) {
		m_FlashSize = flashSize;
	}

	public String getBIOSVersion() {
		return m_BIOSVersion;
	}

	public void setBIOSVersion(String bIOSVersion) {
		m_BIOSVersion = bIOSVersion;
	}

	public String getCacheFlushInterval() {
		return m_CacheFlushInterval;
	}

	public void setCacheFlushInterval(String cacheFlushInterval) {
		m_CacheFlushInterval = cacheFlushInterval;
	}

	public String getCoercionSize() {
		return m_CoercionSize;
	}

	public void setCoercionSize(String coercionSize) {
		m_CoercionSize = coercionSize;
	}

	public String getCoercionMode() {
		return m_CoercionMode;
	}

	/**
	 * No case change happens here, so the key is exactly COERCION_ plus the argument: "1" becomes
	 * COERCION_1, and a null argument becomes COERCION_null through string concatenation.
	 */
	public void setCoercionMode(String coercionMode) {
		coercionMode = "COERCION_" + coercionMode; 
		m_CoercionMode = Constants.attrbMap.get(coercionMode);
	}

	public String getControllerId() {
		return m_ControllerId;
	}

	public void setControllerId(String controllerId) {
		m_ControllerId = controllerId;
	}

	public String getControllerType() {
		return m_ControllerType;
	}

	public void setControllerType(String controllerType) {
		m_ControllerType = controllerType;
	}

	public String getDeviceId() {
		return m_DeviceId;
	}

	public void setDeviceId(String deviceId) {
		m_DeviceId = deviceId;
	}

	public String getPCISubDeviceId() {
		return m_PCISubDeviceId;
	}

	public void setPCISubDeviceId(String sUBDeviceId) {
		m_PCISubDeviceId = sUBDeviceId;
	}

	public String getFWVerrsion() {
		return m_FWVerrsion;
	}

	public void setFWVerrsion(String fWVerrsion) {
		m_FWVerrsion = fWVerrsion;
	}

	public String getPhyMemorySize() {
		return m_PhyMemorySize;
	}

	public void setPhyMemorySize(String phyMemorySize) {
		m_PhyMemorySize = phyMemorySize;
	}

	public String getProductName() {
		return m_ProductName;
	}

	public void setProductName(String productName) {
		m_ProductName = productName;
	}

	public String getSASAdderess() {
		return m_SASAdderess;
	}

	public void setSASAdderess(String sASAdderess) {
		m_SASAdderess = sASAdderess;
	}

	public String getVendorId() {
		return m_VendorId;
	}

	public void setVendorId(String vendorId) {
		m_VendorId = vendorId;
	}

	public String getKeyProperty() {
		return m_keyProperty;
	}

	public void setKeyProperty(String KeyProperty) {
		m_keyProperty = KeyProperty;
	}


	public String getOnlineFWUpdate() {
		return m_OnlineFWUpdate;
	}

	/**
	 * Follows the same pattern as setCoercionMode with the OFU_ prefix: the argument's case
	 * matters, and the stored value is the lookup result, not the argument.
	 */
	public void setOnlineFWUpdate(String ofu) {
		ofu = "OFU_" + ofu;
		m_OnlineFWUpdate = Constants.attrbMap.get(ofu);
	}

	public String getSerialNumber() {
		return m_SerialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		m_SerialNumber = serialNumber;
	}

	public String getSubVendorId() {
		return m_SubVendorId;
	}
	public void setSubVendorId(String subVendorId) {
		m_SubVendorId = subVendorId;
	}
	
	public String getSysCreationClassName() {
		return m_SysCreationClassName;
	}
	public void setSysCreationClassName(String sysCreationClassName) {
		m_SysCreationClassName = sysCreationClassName;
	}
		
	public String getPCIBusNumber() {
		return this.m_PCIBusNumber;
	}
	
	public void setPCIBusNumber(String busNumber) {
		this.m_PCIBusNumber = busNumber ;
	}
	
	public String getPCIDevNumber() {
		return this.m_PCIDeviceNumber;
	}
	
	public void setPCIDevNumber(String devNumber) {
		this.m_PCIDeviceNumber = devNumber ;
	}
	
	public boolean geSupport3PassErase() {
		return this.m_support3PassErase;
	}
	
	public void setSupport3PassErase(boolean flag) {
		this.m_support3PassErase = flag ;
	}
	

	/**
	 * Returns the same list as getEnclList; in the same way getPDObjList matches getCtrlPDList and
	 * getDGObjList matches getCtrlDGList.
	 */
	public ArrayList<Enclosure> getEnclObjList()
	{
		return enclList;
	}
	
	public ArrayList<PhysicalDrive> getPDObjList()
	{
		return ctrlPDList;
	}
	public ArrayList<DriveGroup> getDGObjList()
	{
		return ctrlDGList;
	}

	public ArrayList<Enclosure> getEnclList() {
		return enclList;
	}

	public ArrayList<PhysicalDrive> getCtrlPDList() {
		return ctrlPDList;
	}

	public ArrayList<DriveGroup> getCtrlDGList() {
		return ctrlDGList;
	}

	@Override
	public String toString() {
		// Concatenating the lists calls each element's toString, so the output nests every
		// enclosure, drive and drive group along with their own child lists. m_Health is printed
		// even though this class has no setter for it.
		return "Controller [m_keyProperty=" + m_keyProperty
				+ ", m_AlarmEnabled=" + m_AlarmEnabled
				+ ", m_BGIRate=" + m_BGIRate
				+ ", m_BIOSVersion=" + m_BIOSVersion
				+ ", m_CacheFlushInterval=" + m_CacheFlushInterval
				+ ", m_CoercionSize=" + m_CoercionSize
				+ ", m_CoercionMode=" + m_CoercionMode + ", m_ControllerId=" + m_ControllerId
				+ ", m_ControllerType=" + m_ControllerType
				+ ", m_FWVerrsion=" + m_FWVerrsion
				+ ", m_FlashSize=" + m_FlashSize + ", m_Health=" + m_Health
				+ ", m_PhyMemorySize=" + m_PhyMemorySize + ", m_ProductName=" + m_ProductName
				+ ", m_SASAdderess=" + m_SASAdderess
				+ ", m_VendorId=" + m_VendorId
				+ ", m_DeviceId=" + m_DeviceId
				+ ", m_SubVendorId=" + m_SubVendorId
				+ ", m_SubDeviceId=" + m_PCISubDeviceId
				+ ", m_PCIDeviceNumber=" + m_PCIDeviceNumber
				+ ", m_PCIBusNumber=" + m_PCIBusNumber
				+ ", m_OnlineFWUpdate=" + m_OnlineFWUpdate
				+ ", m_SerialNumber=" + m_SerialNumber
				+ ", m_SysCreationClassName=" + m_SysCreationClassName 
				+ ", m_support3PassErase=" + m_support3PassErase
				 + "\n enclList=" + enclList
				+  "\n ctrlPDList=" + ctrlPDList
				+ "\n ctrlDGList=" + ctrlDGList + "]" + "\n";
	}
}
