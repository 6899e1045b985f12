/*
 * Counts events for one client: a running total, plus a tally per controller key with a text copy
 * of that tally kept in a public field. Callers raise the total through the setter and the tally
 * through modifyCtrlEventCountMap. The two counts are not linked inside this class.
 */
package com.landarex.servicelayer.repository;

import java.util.HashMap;

public class EventCountInfo {

	public int totaleventCount;
	public String ctrlEvtCount;
	
	private HashMap<String, Integer> ctrlEventCountMap;
	
	public EventCountInfo() {
		totaleventCount = 0;
		ctrlEventCountMap = new HashMap<String, Integer>();
	}
	
	public int getTotaleventCount() {
		return totaleventCount;
	}
	public void setTotaleventCount(int eventCount) {
		this.totaleventCount = eventCount;
	}
	public HashMap<String, Integer> getCtrlEventCountMap() {
		return ctrlEventCountMap;
	}
	
	//Modify the Map when the event arrives
	public void modifyCtrlEventCountMap(String ctrlKey) {

		// The first event for a key stores 1 and each later one adds one. For example, two events
		// for "c1" leave {c1=2}.
		if (ctrlEventCountMap.containsKey(ctrlKey)) {
			Integer evtCount = ctrlEventCountMap.get(ctrlKey);
			evtCount++;
			ctrlEventCountMap.put(ctrlKey, evtCount);
		}
		else {
			ctrlEventCountMap.put(ctrlKey, 1);
		}
		// This is refreshed on every call, so it always mirrors the map's current text, such as
		// "{c1=2}".
		ctrlEvtCount = ctrlEventCountMap.toString();
		
	}

	@Override
	public String toString() {
		return "EventCountInfo [totaleventCount=" + totaleventCount
				+ ", ctrlEvtCount=" + ctrlEvtCount + ", ctrlEventCountMap="
				+ ctrlEventCountMap + "]";
	}
	
}
