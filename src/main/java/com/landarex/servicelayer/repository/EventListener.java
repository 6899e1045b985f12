/*
 * A thread that registers a CIM-XML indication listener on a local port and counts the indications
 * it receives. The constructor tries the ports in Constants.LISTENER_PORT in order and stores the
 * first one it can bind in the static Listener_Port, which is shared by every instance. Because of
 * the static flag, only the first instance created since the last stopListening does this search.
 * For each indication, the callback set up by run() updates the per-host counts held by the
 * NytroServiceImpl singleton and this object's EventLogSummary. getEvtLogSummary hands out a copy,
 * resetCounters zeroes the summary, and stopListening removes the listener and clears the flag.
 */
package com.landarex.servicelayer.repository;

import com.landarex.servicelayer.services.NytroServiceImpl;
import com.landarex.servicelayer.utils.CimUtil;
import com.landarex.servicelayer.utils.Constants;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.wbem.listener.IndicationListener;
import javax.wbem.listener.WBEMListener;
import javax.wbem.listener.WBEMListenerFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Event listener, which listens on a local port for alerts and events.
 * 
 *
 */
public class EventListener extends Thread {

	WBEMListener cListener;

	ServiceLayerRepository repObj;
	EventLogSummary evtLogSummary;
	public static int count = 0;
	public static int Listener_Port = 0;

	private static Boolean init_Listener_Port_XM = false;

	private static final Log _logger = LogFactory
			.getLog(EventListener.class);

	/**
	 * Creates new event listener, the Listener is created and the port is determined.
	 * @param obj
	 */
	public EventListener(ServiceLayerRepository obj) {
		_logger.info("LandaRex: EventListener() init_Listener_Port_XM : " + init_Listener_Port_XM);
		cListener = WBEMListenerFactory.getListener("CIM-XML");
		this.repObj = obj;
		evtLogSummary = new EventLogSummary();

		// Once a port has been found, the search is skipped and the earlier Listener_Port is
		// reused.
		if (init_Listener_Port_XM == false) {
			//Find the first free port for the listener...
			for (int port : Constants.LISTENER_PORT) {
				try {
					@SuppressWarnings("resource")
					ServerSocket serverSocket = new ServerSocket(port);
					_logger.info("LandaRex: listening on port number " + serverSocket.getLocalPort());
					Listener_Port = serverSocket.getLocalPort();
					init_Listener_Port_XM = true;
					// The socket only proves that the port can be bound. It is closed so that the
					// WBEM listener in run() can bind the same port.
					serverSocket.close();
					break;
				} catch (IOException e) {
					// A port that cannot be bound is logged and the next one is tried. If none can
					// be bound, Listener_Port keeps its previous value, which is 0 at startup.
					_logger.error("LandaRex: Exception in EventListener() for port " + port + " : " + e.getMessage());
				}
			}
		}
	}
	@Override
	public void run() {
		
		try {
			cListener.addListener(new IndicationListener() {

				@Override
				public void indicationOccured(String pIndicationURL, CIMInstance pIndication) {
					System.out.println("EventListener.run().new IndicationListener() {...}.indicationOccured()");
					// The host in this object path selects the clientMap entry, and its class name
					// selects which counter below is raised.
					CIMObjectPath objPath = new CIMObjectPath(CimUtil.getProperty(pIndication, "AlertingManagedElement"));
					String ctrlKey = CimUtil.getProperty(pIndication, "SystemName");
					// Counts are kept only for hosts registered earlier through addClient, because
					// modifyMap ignores any other host.
					NytroServiceImpl.getInstance().modifyMap(objPath.getHost(), ctrlKey);
					UpdatedResource updatedRes = new UpdatedResource();
					// Disk drives and volumes are identified by their DeviceID key. Every other
					// class is counted as a controller event and identified by SystemName.
					if (objPath.getObjectName().equals(Constants.ClassName.DISKDRIVE)) {
						evtLogSummary.pdEventCount++;
						updatedRes.resourceType = Constants.ResourceType.DISKDRIVE_RES;
						updatedRes.resourceID = objPath.getKey("DeviceID").getValue().toString();
					} else if (objPath.getObjectName().equals(Constants.ClassName.STORAGEVOLUME)) {
						evtLogSummary.vdEventCount++;
						updatedRes.resourceType = Constants.ResourceType.STORAGEVOLUME_RES;
						updatedRes.resourceID = objPath.getKey("DeviceID").getValue().toString();
					} else {
						evtLogSummary.ctrlEventCount++;
						updatedRes.resourceType = Constants.ResourceType.CTRL_RES;
						updatedRes.resourceID = ctrlKey;
					}
					updatedRes.reason = CimUtil.getProperty(pIndication, "Description");
					// This rises once per indication, just as exactly one of the three counters
					// above does, so it equals their sum since the last reset.
					evtLogSummary.totalEventCount++;
					evtLogSummary.addUpdatedResourceInfo(updatedRes);
					_logger.info("LandaRex: Event Occured on controller " + ctrlKey);
				}
				
			}, Listener_Port, "http",ServiceLayerRepository.getLocalIP());
		} catch (Exception e) {
			_logger.error("LandaRex: Exception in EventListener.run() " + e.getMessage());
		}
	
	}

	public EventLogSummary getEvtLogSummary() {
		// The copy has its own list, but it shares the UpdatedResource objects with this summary.
		return evtLogSummary.clone();
	}

	/**
	 * Reset all the counters.
	 */
	public void resetCounters() {
		evtLogSummary.setTotalEventCount(0);
		evtLogSummary.setCtrlEventCount(0);
		evtLogSummary.setPdEventCount(0);
		evtLogSummary.setVdEventCount(0);
		// The list is replaced rather than cleared, so a list reference obtained earlier keeps its
		// entries.
		evtLogSummary.updatedResources = new ArrayList<UpdatedResource>();
	}
	
	public void stopListening() {
		_logger.info("LandaRex: Stop Listening... ");
		cListener.removeListener(Listener_Port);
		// Clearing the flag makes the next EventListener search for a free port again.
		init_Listener_Port_XM = false;
	}

}
