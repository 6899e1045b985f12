/*
 * Holds event counters for each category and the list of resources that the events reported.
 * EventListener raises the public counter fields directly and appends entries through
 * addUpdatedResourceInfo. toString renders the counters as lines of text, and clone gives a copy
 * that can change without affecting this one.
 */
package com.landarex.servicelayer.repository;

import java.util.ArrayList;

/**
 *  Events and the corresponding counters.
 *
 *
 */
public class EventLogSummary implements Cloneable{

	public int totalEventCount = 0;
	public int ctrlEventCount = 0;
	public int pdEventCount = 0;
	public int vdEventCount = 0;

	public ArrayList<UpdatedResource> updatedResources;

	public EventLogSummary() {
		updatedResources = new ArrayList<UpdatedResource>();
	}

	/**
	 * Returns totalEventCount, even though the getter's name lacks "Total".
	 */
	public int getEventCount() {
		return totalEventCount;
	}

	public void setTotalEventCount(int eventCount) {
		this.totalEventCount = eventCount;
	}

	public int getCtrlEventCount() {
		return ctrlEventCount;
	}

	public void setCtrlEventCount(int ctrlEventCount) {
		this.ctrlEventCount = ctrlEventCount;
	}

	public int getPdEventCount() {
		return pdEventCount;
	}

	public void setPdEventCount(int pdEventCount) {
		this.pdEventCount = pdEventCount;
	}

	public int getVdEventCount() {
		return vdEventCount;
	}

	public void setVdEventCount(int vdEventCount) {
		this.vdEventCount = vdEventCount;
	}

	public ArrayList<UpdatedResource> getUpdatedResources() {
		return updatedResources;
	}

	public void setUpdatedResources(ArrayList<UpdatedResource> updatedResources) {
		this.updatedResources = updatedResources;
	}

	public void addUpdatedResourceInfo(UpdatedResource updatedResource) {
		this.updatedResources.add(updatedResource);
	}

	@Override
	public String toString() {

		StringBuffer strBuffer = new StringBuffer("Event Log Summary");

		strBuffer.append("Total Events : " + getEventCount() + "\n");
		strBuffer.append("Controller Events : " + getCtrlEventCount() + "\n");
		strBuffer.append("PD Events : " + getPdEventCount() + "\n");
		strBuffer.append("VD Events : " + getVdEventCount() + "\n");
		return strBuffer.toString();
	}

	/**
	 * Clones the EventLogSummary, with a list of updated resources of its own
	 */
	@Override
	public EventLogSummary clone() {
		try {
			// super.clone copies the four int counters by value, but it would share the list
			// reference.
			EventLogSummary copy = (EventLogSummary)super.clone();
			// The new list holds the same element references, so adding to or removing from one
			// list leaves the other unchanged.
			copy.updatedResources = new ArrayList<UpdatedResource>(updatedResources);
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since the class is already Cloneable.
			return null;
		}
	}

}
