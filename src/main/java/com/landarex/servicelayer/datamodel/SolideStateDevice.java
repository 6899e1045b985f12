/*
 * Holds the solid-state-specific attributes of a drive on top of the fields inherited from
 * PhysicalDrive, as public strings with getter and setter pairs. Most setters store the caller's
 * value unchanged. The setters for location, thermal throttle, locked-up state and serviceability
 * instead build a prefixed key from the raw value and store what Constants.attrbMap returns for
 * it. Every SSD field starts as an empty string, and toString joins these fields with the
 * inherited drive fields into one bracketed line.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

public class SolideStateDevice extends PhysicalDrive {

	/**
	 * The fields are public, so other code can assign them directly and bypass the attrbMap
	 * translation that four of the setters perform.
	 */
	public String m_SSDCage;
	public String m_SSDLocation;
	public String m_SSDFlashType;
	public String m_SSDLifeCurveStatus;
	public String m_SSDLIfeLeft;
	public String m_SSDLifeLeftPrecision;
	/**
	 * The four threshold fields are kept as text; nothing in this class parses them or compares
	 * them with life left or temperature.
	 */
	public String m_SSDLifeLeftErrorThreshold;
	public String m_SSDLifeLeftWarningThreshold;
	public String m_SSDTemperatureErrorThreshold;
	public String m_SSDTemperatureWarningThreshold;
	public String m_SSDThermalThrottle;
	public String m_SSDLockedUp;
	public String m_SSDServiceable;


	/**
	 * Sets every SSD field to an empty string rather than null, so a device that is never filled
	 * in still prints blank values in toString; the inherited fields are left to the implicit
	 * PhysicalDrive constructor.
	 */
	public SolideStateDevice()
	{
		m_SSDCage = "";
		m_SSDLocation = "";
		m_SSDFlashType = "";
		m_SSDLifeCurveStatus = "";
		m_SSDLIfeLeft = "";
		m_SSDLifeLeftPrecision = "";
		m_SSDThermalThrottle = "";
		m_SSDLockedUp = "";
		m_SSDServiceable = "";
		m_SSDLifeLeftErrorThreshold = "";
		m_SSDLifeLeftWarningThreshold = "";
		m_SSDTemperatureErrorThreshold  = "";
		m_SSDTemperatureWarningThreshold = "";
	}


	/**
	 * @return the m_SSDCage
	 */
	public String getSSDCage() {
		return m_SSDCage;
	}


	/**
	 * @param m_SSDCage the m_SSDCage to set
	 */
	public void setSSDCage(String m_SSDCage) {
		this.m_SSDCage = m_SSDCage;
	}


	/**
	 * @return the m_SSDLocation
	 */
	public String getSSDLocation() {
		return m_SSDLocation;
	}


	/**
	 * @param m_SSDLocation the m_SSDLocation to set
	 */
	public void setSSDLocation(String m_SSDLocation) {
		// Builds the lookup key from a fixed prefix and the raw value, so a raw value of 3 becomes
		// the key SSDLOCATION_3; a null argument becomes SSDLOCATION_null through string
		// concatenation.
		m_SSDLocation = "SSDLOCATION_" +m_SSDLocation;
		// The field receives the looked-up result, not the raw value, so a raw value with no entry
		// in attrbMap leaves whatever the map returns for an absent key.
		this.m_SSDLocation = Constants.attrbMap.get(m_SSDLocation);
	}


	/**
	 * @return the m_SSDFlashType
	 */
	public String getSSDFlashType() {
		return m_SSDFlashType;
	}


	/**
	 * @param m_SSDFlashType the m_SSDFlashType to set
	 */
	public void setSSDFlashType(String m_SSDFlashType) {
		// Stored exactly as given, with no attrbMap translation, unlike location and the other
		// prefixed setters.
		this.m_SSDFlashType = m_SSDFlashType;
	}


	/**
	 * @return the m_SSDLifeCurveStatus
	 */
	public String getSSDLifeCurveStatus() {
		return m_SSDLifeCurveStatus;
	}


	/**
	 * @param m_SSDLifeCurveStatus the m_SSDLifeCurveStatus to set
	 */
	public void setSSDLifeCurveStatus(String m_SSDLifeCurveStatus) {
		this.m_SSDLifeCurveStatus = m_SSDLifeCurveStatus;
	}


	/**
	 * @return the m_SSDLIfeLeft
	 */
	public String getSSDLIfeLeft() {
		return m_SSDLIfeLeft;
	}


	/**
	 * @param m_SSDLIfeLeft the m_SSDLIfeLeft to set
	 */
	public void setSSDLIfeLeft(String m_SSDLIfeLeft) {
		this.m_SSDLIfeLeft = m_SSDLIfeLeft;
	}


	/**
	 * @return the m_SSDLifeLeftPrecision
	 */
	public String getSSDLifeLeftPrecision() {
		return m_SSDLifeLeftPrecision;
	}


	/**
	 * @param m_SSDLifeLeftPrecision the m_SSDLifeLeftPrecision to set
	 */
	public void setSSDLifeLeftPrecision(String m_SSDLifeLeftPrecision) {
		this.m_SSDLifeLeftPrecision = m_SSDLifeLeftPrecision;
	}


	/**
	 * @return the m_SSDThermalThrottle
	 */
	public String getSSDThermalThrottle() {
		return m_SSDThermalThrottle;
	}


	/**
	 * @param m_SSDThermalThrottle the m_SSDThermalThrottle to set
	 */
	public void setSSDThermalThrottle(String m_SSDThermalThrottle) {
		// Same translation as the location setter but with its own prefix, which keeps equal raw
		// codes of different attributes apart in the shared attrbMap.
		m_SSDThermalThrottle = "SSDTHERMALTHROTTLE_" +m_SSDThermalThrottle;
		this.m_SSDThermalThrottle = Constants.attrbMap.get(m_SSDThermalThrottle);
	}


	/**
	 * @return the m_SSDLockedUp
	 */
	public String getSSDLockedUp() {
		return m_SSDLockedUp;
	}


	/**
	 * @param m_SSDLockedUp the m_SSDLockedUp to set
	 */
	public void setSSDLockedUp(String m_SSDLockedUp) {
		// Translated through attrbMap under the SSDLOCKEDUP_ prefix, so the getter returns the
		// mapped value rather than the raw code.
		m_SSDLockedUp = "SSDLOCKEDUP_" +m_SSDLockedUp;
		this.m_SSDLockedUp = Constants.attrbMap.get(m_SSDLockedUp);
	}


	/**
	 * @return the m_SSDServiceable
	 */
	public String getSSDServiceable() {
		return m_SSDServiceable;
	}


	/**
	 * @param m_SSDServiceable the m_SSDServiceable to set
	 */
	public void setSSDServiceable(String m_SSDServiceable) {
		// Translated through attrbMap under the SSDSERVICEABLE_ prefix, in the same way as the
		// other three translating setters.
		m_SSDServiceable= "SSDSERVICEABLE_" +m_SSDServiceable;
		this.m_SSDServiceable = Constants.attrbMap.get(m_SSDServiceable);
	}


	/**
	 * @return the m_SSDLifeLeftErrorThreshold
	 */
	public String getSSDLifeLeftErrorThreshold() {
		return m_SSDLifeLeftErrorThreshold;
	}


	/**
	 * @param m_SSDLifeLeftErrorThreshold the m_SSDLifeLeftErrorThreshold to set
	 */
	public void setSSDLifeLeftErrorThreshold(String m_SSDLifeLeftErrorThreshold) {
		this.m_SSDLifeLeftErrorThreshold = m_SSDLifeLeftErrorThreshold;
	}


	/**
	 * @return the m_SSDLifeLeftWarningThreshold
	 */
	public String getSSDLifeLeftWarningThreshold() {
		return m_SSDLifeLeftWarningThreshold;
	}


	/**
	 * @param m_SSDLifeLeftWarningThreshold the m_SSDLifeLeftWarningThreshold to set
	 */
	public void setSSDLifeLeftWarningThreshold(String m_SSDLifeLeftWarningThreshold) {
		this.m_SSDLifeLeftWarningThreshold = m_SSDLifeLeftWarningThreshold;
	}


	/**
	 * @return the m_SSDTemperatureErrorThreshold
	 */
	public String getSSDTemperatureErrorThreshold() {
		return m_SSDTemperatureErrorThreshold;
	}


	/**
	 * @param m_SSDTemperatureErrorThreshold the m_SSDTemperatureErrorThreshold to set
	 */
	public void setSSDTemperatureErrorThreshold(String m_SSDTemperatureErrorThreshold) {
		this.m_SSDTemperatureErrorThreshold = m_SSDTemperatureErrorThreshold;
	}


	/**
	 * @return the m_SSDTemperatureWarningThreshold
	 */
	public String getSSDTemperatureWarningThreshold() {
		return m_SSDTemperatureWarningThreshold;
	}


	/**
	 * @param m_SSDTemperatureWarningThreshold the m_SSDTemperatureWarningThreshold to set
	 */
	public void setSSDTemperatureWarningThreshold(
			String m_SSDTemperatureWarningThreshold) {
		// Direct assignment like the other threshold setters; a null argument is stored as null
		// and replaces the empty default.
		this.m_SSDTemperatureWarningThreshold = m_SSDTemperatureWarningThreshold;
	}


	@Override
	public String toString() {
		// Lists the SSD fields first and then the inherited PhysicalDrive fields, which this
		// subclass reads directly; the string ends with a newline, so concatenated device strings
		// fall on separate lines.
		return "SolideStateDevice [m_SSDCage=" + m_SSDCage + ", m_SSDLocation="
				+ m_SSDLocation + ", m_SSDFlashType=" + m_SSDFlashType
				+ ", m_SSDLifeCurveStatus=" + m_SSDLifeCurveStatus
				+ ", m_SSDLIfeLeft=" + m_SSDLIfeLeft
				+ ", m_SSDLifeLeftPrecision=" + m_SSDLifeLeftPrecision
				+ ", m_SSDLifeLeftErrorThreshold="
				+ m_SSDLifeLeftErrorThreshold + ", m_SSDLifeLeftWarningThreshold="
				+ m_SSDLifeLeftWarningThreshold + ", m_SSDTemperatureErrorThreshold="
				+ m_SSDTemperatureErrorThreshold
				+ ", m_SSDTemperatureWarningThreshold="
				+ m_SSDTemperatureWarningThreshold + ", m_SSDThermalThrottle="
				+ m_SSDThermalThrottle + ", m_SSDLockedUp=" + m_SSDLockedUp
				+ ", m_SSDServiceable=" + m_SSDServiceable + ", m_keyProperty="
				+ m_keyProperty + ", m_PdId=" + m_PdId + ", m_VendorId="
				+ m_VendorId + ", m_SerialNumber=" + m_SerialNumber
				+ ", m_DeviceId=" + m_DeviceId + ", m_RawCapacity="
				+ m_RawCapacity + ", m_UsableCapacity=" + m_UsableCapacity
				+ ", m_LogicalSectorSize=" + m_LogicalSectorSize
				+ ", m_DriveSpeed=" + m_DriveSpeed
				+ ", m_NegotiatedLinkSpeed=" + m_NegotiatedLinkSpeed
				+ ", m_DeviceType=" + m_DeviceType + ", m_MediaType="
				+ m_MediaType + ", m_SasAddress=" + m_SasAddress
				+ ", m_Temperature=" + m_Temperature + ", m_SlotNumber="
				+ m_SlotNumber + ", m_OperationInProgress="
				+ m_OperationInProgress + ", m_OperationInProgresspercentage="
				+ m_OperationInProgresspercentage + ", m_Health=" + m_Health
				+ ", m_FDECapable=" + m_FDECapable + ", m_FDESecured="
				+ m_FDESecured + ", m_FDEEnabled=" + m_FDEEnabled
				+ ", m_ProductId=" + m_ProductId + ", m_RevisionLevel="
				+ m_RevisionLevel + ", m_Diskstatus=" + m_Diskstatus
				+ ", m_IsPDAttachedTOEncl=" + m_IsPDAttachedTOEncl
				+ ", m_PDtoEnclIndex=" + m_PDtoEnclIndex
				+ ", m_DDSSEEraseType=" + m_DDSSEEraseType
				+ ", m_storagePoolInstanceID=" + m_storagePoolInstanceID
				+ ", m_State=" + m_State + ", m_PDPathSasAdd=" + m_PDPathSasAdd
				+ "]\n";
	}


	
}
