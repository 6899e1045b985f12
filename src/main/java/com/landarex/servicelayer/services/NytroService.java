/*
 * The contract for the service layer's operations on a target described by a ServiceObject:
 * clearing configuration, formatting, secure erase start and stop for physical or virtual drives,
 * and creating, deleting and renaming virtual drives. It also fetches capabilities, dynamic
 * properties and host information. echo instead looks up recorded event counts by address.
 */
package com.landarex.servicelayer.services;

import com.landarex.servicelayer.datamodel.DynamicProperties;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.OperationalCapabilities;

public interface NytroService {

	/**
	 * Declared as Object. NytroServiceImpl returns an EventCountInfo.
	 */
	public abstract Object echo(String ipAddr);

	public abstract int clearConfiguration(ServiceObject servObj);

	public int formatWD(ServiceObject servObj);

	public int formatSSD(ServiceObject servObj);
	
	public abstract int secureEraseStartPD(ServiceObject servObj, String eraseType);

	public abstract int secureEraseStopPD(ServiceObject servObj);
	
	public abstract int secureEraseStartVD(ServiceObject servObj, String eraseType);

	public abstract int secureEraseStopVD(ServiceObject servObj);
	
	public abstract int deleteVD(ServiceObject servObj);
	
	public abstract int createVD(ServiceObject servObj, ConfigParams cfgParams);
	
	public abstract OperationalCapabilities getOperationalCapabilities(ServiceObject servObj);
	
	public abstract int renameVD(ServiceObject servObj, String newvdname);
	
	public abstract DynamicProperties getDynamicProperties (ServiceObject servObj);
	
	public abstract Host getHostInfo (ServiceObject servObj);
	
}
