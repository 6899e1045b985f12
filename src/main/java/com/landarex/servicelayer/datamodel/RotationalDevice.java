/*
 * Extends the abstract PhysicalDrive with one extra string attribute, a nominal rotational speed.
 * The base constructor initialises the inherited fields first, and this class's constructor then
 * sets the speed to an empty string. It overrides toString to print the speed ahead of the
 * inherited fields.
 */
package com.landarex.servicelayer.datamodel;

public class RotationalDevice extends PhysicalDrive{
	
	public String m_NominalRotationalSpeed;
	
	/**
	 * The PhysicalDrive constructor runs implicitly before this body, so the inherited fields are
	 * already set to their initial values by now.
	 */
	public RotationalDevice(){
		m_NominalRotationalSpeed = "";
	}
	/* Rotational property */
	public String getNominalRotationalSpeed() {
		return m_NominalRotationalSpeed;
	}
	public void setNominalRotationalSpeed(String nominalRotationalSpeed) {
		m_NominalRotationalSpeed = nominalRotationalSpeed;
	}
	/**
	 * Prints the rotational speed first, then the inherited fields. Unlike the base toString, it
	 * leaves out m_ModelId and m_PDtoEnclId and places m_ProductId and m_RevisionLevel before
	 * m_Diskstatus. usableCapacityInBlocks and sequenceNumber are also absent.
	 */
	@Override
	public String toString() {
		return "RotationalDevice [m_NominalRotationalSpeed=" + m_NominalRotationalSpeed +", m_keyProperty=" + m_keyProperty +
		", m_PdId=" + m_PdId + ", m_VendorId=" + m_VendorId
				+ ", m_SerialNumber=" + m_SerialNumber + ", m_DeviceId=" + m_DeviceId
				+ ", m_RawCapacity=" + m_RawCapacity + ", m_UsableCapacity="
				+ m_UsableCapacity+ ", m_LogicalSectorSize="
				+ m_LogicalSectorSize + ", m_DriveSpeed=" + m_DriveSpeed
				+ ", m_NegotiatedLinkSpeed="
				+ m_NegotiatedLinkSpeed + ", m_DeviceType=" + m_DeviceType
				+ ", m_MediaType=" + m_MediaType + ", m_SasAddress="
				+ m_SasAddress + ", m_Temperature=" + m_Temperature
				+ ", m_SlotNumber=" + m_SlotNumber 
				+ ", m_OperationInProgress="+m_OperationInProgress
				+ ", m_OperationInProgresspercentage="+m_OperationInProgresspercentage
				+ ", m_Health=" + m_Health 
				+ ", m_FDECapable=" + m_FDECapable + ", m_FDESecured="
				+ m_FDESecured + ", m_FDEEnabled=" + m_FDEEnabled
				+ ", m_ProductId=" + m_ProductId
				+ ", m_RevisionLevel=" + m_RevisionLevel
				+ ", m_Diskstatus=" + m_Diskstatus 
				+", m_IsPDAttachedTOEncl="+m_IsPDAttachedTOEncl
				+", m_PDtoEnclIndex=" + m_PDtoEnclIndex 
				+", m_DDSSEEraseType="+m_DDSSEEraseType
				+", m_storagePoolInstanceID=" + m_storagePoolInstanceID
				+ ", m_State=" + m_State
				+", m_PDPathSasAdd=" + m_PDPathSasAdd+"]"+"\n";
	}
}
