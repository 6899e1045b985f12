/*
 * Implements NytroService as a lazily created single shared object. Its storage operations all
 * forward to static methods of OperationsHelper. It also keeps a static map from host address to
 * EventCountInfo: addClient registers a host, modifyMap raises that host's counts for each
 * indication EventListener receives, echo reads them and removeClient drops them. Events for hosts
 * that were never registered are not recorded.
 */
package com.landarex.servicelayer.services;

import com.landarex.servicelayer.datamodel.DynamicProperties;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.OperationalCapabilities;
import com.landarex.servicelayer.repository.EventCountInfo;

import java.util.HashMap;

public class NytroServiceImpl implements NytroService {

	public static boolean newEventArrived = false;
	
	/**
	 * The key must match exactly the host string that EventListener takes from the alert's object
	 * path, or that host's events are ignored.
	 */
	public static HashMap<String, EventCountInfo> clientMap = new HashMap<String, EventCountInfo>();
	
	public Integer evtCount=0;

	private static NytroServiceImpl ownRef = null;
	
	/**
	 * Gets the shared NytroServiceImpl object, creating it on first use.
	 * 
	 * @return the shared instance
	 */
	public static NytroServiceImpl getInstance() {
		if (ownRef == null) {
			ownRef = new NytroServiceImpl();
		}
		return ownRef;
	}

	// Returns the event counts recorded for the given host, or empty counts for an unknown host.
	public Object echo(String ipAddr) {
		// A known host gets the live map entry, so changes the caller makes to it show up in later
		// counts. An unknown host gets a fresh zeroed object that is not stored.
		if(clientMap.containsKey(ipAddr))
			return  clientMap.get(ipAddr);
		
		return new EventCountInfo();
	}
	
	public void addClient( String ipAddr){
		// Registering the same host again returns early, so its existing counts are kept rather
		// than reset.
		if(clientMap.containsKey(ipAddr))
			return;
		EventCountInfo evtCountInfo = new EventCountInfo();
		clientMap.put(ipAddr, evtCountInfo);
	}
	
	public void removeClient(String ipAddr){
		if(clientMap.containsKey(ipAddr)) {
			clientMap.remove(ipAddr);
		}
	}
	
	public void modifyMap(String ipAddr, String ctrlKey){
		// For example, after addClient("h1") and two events on controller "c1", the total is 2 and
		// the tally is {c1=2}.
		if(clientMap.containsKey(ipAddr)) {
			EventCountInfo evtCountInfo = clientMap.get(ipAddr);
			Integer localevtCount = evtCountInfo.getTotaleventCount();
			localevtCount++;
			evtCountInfo.setTotaleventCount(localevtCount);
			evtCountInfo.modifyCtrlEventCountMap(ctrlKey);
			// The entry was already changed in place, so this put stores the same object again.
			clientMap.put(ipAddr, evtCountInfo);
		}
	}
	
	@Override
	public int clearConfiguration(ServiceObject servObj) {
		// This method and each operation below pass their arguments unchanged to the
		// OperationsHelper method of the same name and return its result.
		return OperationsHelper.clearConfiguration(servObj);
	}

	@Override
	public int formatWD(ServiceObject servObj) {
		return OperationsHelper.formatWD(servObj);
	}

	@Override
	public int formatSSD(ServiceObject servObj) {
		return OperationsHelper.formatSSD(servObj);
	}

	@Override
	public int secureEraseStartPD(ServiceObject servObj, String eraseType) {
		return OperationsHelper.secureEraseStartPD(servObj, eraseType);
	}

	@Override
	public int secureEraseStopPD(ServiceObject servObj) {
		return OperationsHelper.secureEraseStopPD(servObj);
	}

	@Override
	public int secureEraseStartVD(ServiceObject servObj, String eraseType) {
		return OperationsHelper.secureEraseStartVD(servObj, eraseType);
	}

	@Override
	public int secureEraseStopVD(ServiceObject servObj) {
		return OperationsHelper.secureEraseStopVD(servObj);
	}

	@Override
	public int deleteVD(ServiceObject servObj) {
		return OperationsHelper.deleteVD(servObj);
	}

	@Override
	public int createVD(ServiceObject servObj, ConfigParams cfgParams) {
		return OperationsHelper.createVD(servObj, cfgParams);
	}

	@Override
	public OperationalCapabilities getOperationalCapabilities(
			ServiceObject servObj) {
		return OperationsHelper.getOperationalCapabilities(servObj);
	}

	@Override
	public int renameVD(ServiceObject servObj, String newname) {
		return OperationsHelper.renameVD(servObj, newname);
	}

	@Override
	public DynamicProperties getDynamicProperties(ServiceObject servObj) {
		return OperationsHelper.getDynamicProperties(servObj);
	}

	@Override
	public Host getHostInfo(ServiceObject servObj) {
		return OperationsHelper.getHostInfo(servObj);
	}

}
