/*
 * Holds one drive group's properties as strings, together with the physical and virtual drives
 * that belong to it. Drives go into the live lists either directly or through addPDObjToList, and
 * toString prints the group followed by both lists. Health is the only value that is translated,
 * through a lookup keyed by the numeric health code.
 */
package com.landarex.servicelayer.datamodel;

import com.landarex.servicelayer.utils.Constants;

import java.util.ArrayList;

public class DriveGroup
{
	public String m_keyProperty;
	public String m_DriveGroupId;
	public String m_TotalCapacity;
	public String m_FreeCapacity;
	public String m_DriveGroupName;
	public String m_RAIDLevel;
	public String m_SpanCount;
	public String m_Health;

	public ArrayList<PhysicalDrive> pdList = new ArrayList<PhysicalDrive>();
	public ArrayList<VirtualDrive> vdList = new ArrayList<VirtualDrive>();

	/**
	 * Sets every string to empty, so toString never prints null for a group built this way.
	 */
	public DriveGroup() {
		m_keyProperty = "";
		m_DriveGroupId = "";
		m_TotalCapacity = "";
		m_FreeCapacity = "";
		m_DriveGroupName = "";
		m_RAIDLevel = "";
		m_SpanCount = "";
		m_Health = "";
	}

	/**
	 * m_keyProperty and m_Health are not set here and stay null until their setters run.
	 */
	public DriveGroup(String driveGroupId, String totalCapacity, String freeCapacity, 
			String driveGroupName, String rAIDLevel, String spanCount) 
	{
		this.m_DriveGroupId = driveGroupId;
		this.m_TotalCapacity = totalCapacity;
		this.m_FreeCapacity = freeCapacity;
		this.m_DriveGroupName = driveGroupName;
		this.m_RAIDLevel = rAIDLevel;
		this.m_SpanCount = spanCount;
	}

	public String getDriveGroupId() {
		return m_DriveGroupId;
	}

	public void setDriveGroupId(String driveGroupId) {
		m_DriveGroupId = driveGroupId;
	}
	public String getTotalCapacity() {
		return m_TotalCapacity;
	}

	public void setTotalCapacity(String totalCapacity) {
		m_TotalCapacity = totalCapacity;
	}

	public String getFreeCapacity() {
		return m_FreeCapacity;
	}

	public void setFreeCapacity(String freeCapacity) {
		m_FreeCapacity = freeCapacity;
	}

	public String getDriveGroupName() {
		return m_DriveGroupName;
	}

	public void setDriveGroupName(String driveGroupName) {
		m_DriveGroupName = driveGroupName;
	}

	public String getRAIDLevel() {
		return m_RAIDLevel;
	}

	public void setRAIDLevel(String raidLevel) {
		m_RAIDLevel = raidLevel;
	}

	public String getSpanCount() {
		return m_SpanCount;
	}

	public void setSpanCount(String spanCount) {
		m_SpanCount = spanCount;
	}

	public String getHealth() {
		return m_Health;
	}

	/**
	 * Appends the number to a prefix to form the key, so 2 is looked up as HEALTH_2; a null
	 * Integer throws NullPointerException at toString().
	 */
	public void setHealth(Integer health) {
		String tempHealth = "HEALTH_" + health.toString();
		m_Health = Constants.attrbMap.get(tempHealth);
	}

	public String getKeyProperty() {
		return m_keyProperty;
	}

	public void setKeyProperty(String KeyProperty) {
		m_keyProperty = KeyProperty;
	}

	public ArrayList<VirtualDrive> getVDObjList()
	{
		return this.vdList;
	}

	/**
	 * Appends without checking for duplicates, so adding the same drive twice lists it twice.
	 */
	public void addPDObjToList(PhysicalDrive pdobj) {
		pdList.add(pdobj);
	}

	public ArrayList<PhysicalDrive> getPDObjList()
	{
		return this.pdList;
	}

	public ArrayList<PhysicalDrive> getPdList() {
		return pdList;
	}

	/**
	 * Replaces the list reference, so lists fetched earlier keep pointing at the old object and do
	 * not see later additions. getPDObjList and getPdList both return the current list.
	 */
	public void setPdList(ArrayList<PhysicalDrive> pdList) {
		this.pdList = pdList;
	}

	public ArrayList<VirtualDrive> getVdList() {
		return vdList;
	}

	@Override
	public String toString() {
		return "DriveGroup [m_keyProperty=" + m_keyProperty
				+ ", m_DriveGroupId=" + m_DriveGroupId
				+ ", m_TotalCapacity=" + m_TotalCapacity
				+ ", m_FreeCapacity=" + m_FreeCapacity
				+ ", m_DriveGroupName=" + m_DriveGroupName
				+ ", m_RAIDLevel=" + m_RAIDLevel + ", m_SpanCount=" + m_SpanCount
				+ ", m_Health=" + m_Health
				+ "\n pdList=" + pdList
				+ "\n vdList=" + vdList + "]" + "\n";
	}

}
