/*
 * Carries the inputs for creating virtual drives: the physical drives to use and their key
 * properties, how many virtual drives to make and what size. The defaults are empty lists, one
 * drive and size zero.
 */
package com.landarex.servicelayer.services;

import com.landarex.servicelayer.datamodel.PhysicalDrive;

import java.util.ArrayList;

public class ConfigParams {
	
	//List of pd Key properties
	public ArrayList<String> pdKeyPropsList = new ArrayList<String>();
	//List of Physical drives for configuration.
	public ArrayList<PhysicalDrive> pdListForConfig = new ArrayList<PhysicalDrive>();
	
	public int numVirtualDrives = 1;
	/**
	 * The size is stored as a Number, but it is set from a long and read back with longValue. The
	 * default 0 is boxed as an Integer and reads as 0L.
	 */
	public Number vdSize = 0;
	 
	public ArrayList<String> getPdKeyPropsList() {
		return pdKeyPropsList;
	}
	public void setPdKeyPropsList(ArrayList<String> pdKeyPropsList) {
		this.pdKeyPropsList = pdKeyPropsList;
	}
	public ArrayList<PhysicalDrive> getPdListForConfig() {
		return pdListForConfig;
	}
	public void setPdListForConfig(ArrayList<PhysicalDrive> pdListForConfig) {
		this.pdListForConfig = pdListForConfig;
	}
	public int getNumVirtualDrives() {
		return numVirtualDrives;
	}
	public void setNumVirtualDrives(int numVirtualDrives) {
		this.numVirtualDrives = numVirtualDrives;
	}
	public long getVdSize() {
		return vdSize.longValue();
	}
	public void setVdSize(long vdSize) {
		this.vdSize = vdSize;
	}
	

}
