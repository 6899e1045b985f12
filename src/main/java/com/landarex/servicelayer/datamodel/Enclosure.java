/*
 * Holds one enclosure's properties as strings, together with the physical drives it contains.
 * Every string starts empty, so an enclosure shows blanks rather than null for anything not yet
 * set. The setters store values as given, with no conversion or lookup. The drive list is created
 * with the object and exposed live, and toString prints the fields followed by each listed drive.
 */
package com.landarex.servicelayer.datamodel;

import java.util.ArrayList;

public class Enclosure {

	public String m_keyProperty = "";
	public String m_EnclosureId = "";
	public String m_VendorId = "";
	public String m_SerialNumber = "";
	public String m_FRUInfo = "";
	public String m_ZoningMode = "";
	public String m_EnclosureModel = "";
	public String m_EnclosureLocation = "";
	public String m_EnclosurePosition = "";
	public String m_Connector = "";
	/**
	 * Slot and drive counts are kept as text and are neither derived from nor checked against
	 * pdList, so m_NumberOfPDs can differ from pdList.size().
	 */
	public String m_NumberOfSlots = "";
	public String m_NumberOfPDs = "";
	public String m_Index = ""; /* enclosure index */

	public ArrayList<PhysicalDrive> pdList = new ArrayList<PhysicalDrive>();

	public Enclosure() {

	}
	public String getEnclosureId() {
		return m_EnclosureId;
	}
	public void setEnclosureId(String enclosureId) {
		m_EnclosureId = enclosureId;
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
	public String getFRUInfo() {
		return m_FRUInfo;
	}
	public void setFRUInfo(String fRUInfo) {
		m_FRUInfo = fRUInfo;
	}
	public String getEnclosureModel() {
		return m_EnclosureModel;
	}
	public void setEnclosureModel(String enclosureModel) {
		m_EnclosureModel = enclosureModel;
	}

	public String getZoningMode() {
		return m_ZoningMode;
	}
	public void setZoningMode(String zoningMode) {
		m_ZoningMode = zoningMode;
	}
	public String getEnclosureLocation() {
		return m_EnclosureLocation;
	}
	public void setEnclosureLocation(String enclosureLocation) {
		m_EnclosureLocation = enclosureLocation;
	}
	public String getEnclosurePosition() {
		return m_EnclosurePosition;
	}
	public void setEnclosurePosition(String enclosurePosition) {
		m_EnclosurePosition = enclosurePosition;
	}
	public String getConnector() {
		return m_Connector;
	}
	public void setConnector(String connector) {
		m_Connector = connector;
	}
	public String getNumberOfSlots() {
		return m_NumberOfSlots;
	}

	public void setNumberOfSlots(String numberOfSlots) {
		m_NumberOfSlots = numberOfSlots;
	}

	/**
	 * Reads m_NumberOfPDs, the value stored by setNumberOfPDs.
	 */
	public String getNumberPDs() {
		return m_NumberOfPDs;
	}
	public void setNumberOfPDs(String numberOfPDs) {
		m_NumberOfPDs = numberOfPDs;
	}

	public String getKeyProperty() {
		return m_keyProperty;
	}

	public void setKeyProperty(String Keyrproperty) {
		m_keyProperty = Keyrproperty;
	}

	public String getEnclIndex() {
		return m_Index;
	}

	public void setEnclIndex(String enclInd) {
		m_Index = enclInd;
	}


	/**
	 * getPDObjList and getPdList return the same list, so drives added through either one are seen
	 * by both and by toString. The class has no add method, so callers add to the returned list.
	 */
	public  ArrayList<PhysicalDrive> getPDObjList()
	{
		return this.pdList;
	}
	public ArrayList<PhysicalDrive> getPdList() {
		return pdList;
	}
	@Override
	public String toString() {
		// Concatenating pdList calls each drive's toString in list order, so the dump grows with
		// the number of drives.
		return "Enclosure [m_keyProperty=" + m_keyProperty
				+ ", m_EnclosureId=" + m_EnclosureId
				+ ", m_VendorId=" + m_VendorId
				+ ", m_SerialNumber=" + m_SerialNumber
				+ ", m_FRUInfo=" + m_FRUInfo
				+ ", m_ZoningMode=" + m_ZoningMode
				+ ", m_EnclosureModel=" + m_EnclosureModel
				+ ", m_EnclosureLocation=" + m_EnclosureLocation
				+ ", m_EnclosurePosition=" + m_EnclosurePosition
				+ ", m_Connector=" + m_Connector
				+ ", m_NumberOfSlots=" + m_NumberOfSlots
				+ ", m_NumberOfPDs=" + m_NumberOfPDs
				+ ", m_Index=" + m_Index
				+ "\n pdList=" + pdList
				+ "]" + "\n";
	}

}
