/*
 * Drives the data provider through the web-client harness against a local CIM server that serves a
 * sample host. It checks the answers to the inventory, host, event and event-summary requests, the
 * log line on session end, and that loading the plug-in keeps certificate checks on. The harness
 * is shared by every test in the JVM, so subscriptions and alert counts carry over from one test
 * to the next.
 */
package com.landarex.servicelayer.provider;

import static com.landarex.servicelayer.StandIns.MR;
import static com.landarex.servicelayer.StandIns.WD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landarex.servicelayer.StandIns;
import com.landarex.servicelayer.datamodel.Event;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.NMRController;
import com.landarex.servicelayer.datamodel.NWDController;
import com.landarex.servicelayer.repository.EventLog;
import com.landarex.servicelayer.repository.EventLogSummary;
import com.landarex.servicelayer.repository.UpdatedResource;
import com.landarex.servicelayer.utils.CimUtil;
import com.vmware.vise.data.query.ResultSet;
import com.vmware.vise.security.ClientSessionEndListener;

import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.cim.CIMObjectPath;
import javax.net.ssl.SSLHandshakeException;
import javax.wbem.CloseableIterator;

import org.junit.Test;

import webclient.HostExample;

public class DataProviderImplTest {

	/**
	 * Unwraps a single-value answer: the test fails if the result carries an error, otherwise the
	 * first property of the first item is returned.
	 */
	private static Object value(ResultSet result) {
		assertNull(result.error);
		return result.items[0].properties[0].value;
	}

	@Test
	public void startInventoryAnswersSuccessAndLeavesOneSubscription() throws Exception {
		StandIns.webClient();

		assertEquals("SUCCESS#127.0.0.1", StandIns.startInventory());

		int subscriptions = 0;
		// The harness had already started inventory once, so finding exactly one subscription to
		// the listener address shows the earlier subscription was removed before a new one was
		// made.
		CloseableIterator<CIMObjectPath> it = CimUtil.getCimClient().enumerateInstanceNames(
				new CIMObjectPath("https", "127.0.0.1", "5989", "root/interop", "CIM_IndicationSubscription", null));
		while (it.hasNext()) {
			subscriptions += it.next().toString().contains("http://203.0.113.10:53177") ? 1 : 0;
		}
		assertEquals("the earlier subscription was cleaned, a new one made", 1, subscriptions);
	}

	@Test
	public void getHostAnswersTheSupportedControllers() throws Exception {
		Host host = (Host) value(StandIns.webClient().data("GET_HOST", null));

		// The sample host's unsupported controller is left out, leaving the two supported ones in
		// the order MR, then WD.
		assertEquals(2, host.ctrlList.size());
		NMRController mr = (NMRController) host.ctrlList.get(0);
		assertEquals(MR, mr.getKeyProperty());
		// The temperature keeps its unit with a degree sign, while alarm and battery presence hold
		// mapped display texts.
		assertEquals("52\u00b0C", mr.m_ROCTemperature);
		assertEquals("Yes", mr.m_AlarmPresent);
		assertEquals("No", mr.m_BBUPresent);
		NWDController wd = (NWDController) host.ctrlList.get(1);
		assertEquals(WD, wd.getKeyProperty());
		assertEquals("Optimal", wd.m_Health);
		assertEquals("Good", wd.m_DDStatus);
		assertEquals("96 %", wd.m_SSDLifeLeft);
	}

	@Test
	public void getEventsParsesTheRecordsWhoseTimeHoldsColons() throws Exception {
		EventLog log = (EventLog) value(StandIns.webClient().data("GET_EVENTS", MR));

		assertEquals(3, log.eventList.size());
		// This record's time contains colons yet comes back whole, and every other column lands in
		// its own field.
		Event event = log.eventList.get(1);
		assertEquals("1", event.m_Index);
		assertEquals(MR, event.m_CtrlId);
		assertEquals("1051", event.m_SeqNum);
		assertEquals("2026-11-30 08:15:40", event.m_Time);
		assertEquals("0x00000072", event.m_Code);
		assertEquals("0", event.m_Severity);
		assertEquals("0x02", event.m_Locale);
		assertEquals("State change on PD 08(e0xfc/s0) from UNCONFIGURED_GOOD(0) to ONLINE(18)", event.m_Description);
	}

	@Test
	public void getEventSummaryCountsEachAlertByTheElementItTouched() throws Exception {
		HostExample webClient = StandIns.webClient();
		// Counts are compared against a snapshot taken first, because other tests in the same JVM
		// also raise alerts.
		EventLogSummary before = (EventLogSummary) value(webClient.data("GET_EVENT_SUMMARY", null));

		// Each request returns 0 and raises one alert on a different element: a drive (key ending
		// _10), a volume (_0) and the controller itself.
		assertEquals(0, webClient.request("secureEraseStopPD " + MR + "_10"));
		assertEquals(0, webClient.request("secureEraseStopVD " + MR + "_0"));
		assertEquals(0, webClient.request("clearConfiguration " + MR));
		EventLogSummary after = (EventLogSummary) value(webClient.data("GET_EVENT_SUMMARY", null));

		assertEquals(before.totalEventCount + 3, after.totalEventCount);
		assertEquals(before.pdEventCount + 1, after.pdEventCount);
		assertEquals(before.vdEventCount + 1, after.vdEventCount);
		assertEquals(before.ctrlEventCount + 1, after.ctrlEventCount);
		// The new resources are the ones appended after the snapshot, in request order. Their
		// types come back as "2" for the drive, "4" for the volume and "1" for the controller, and
		// the drive's id is its number without the controller prefix.
		List<UpdatedResource> added = after.updatedResources.subList(before.updatedResources.size(),
				after.updatedResources.size());
		assertEquals("2", added.get(0).resourceType);
		assertEquals("10", added.get(0).resourceID);
		assertTrue(added.get(0).reason.startsWith("SecureEraseStop on "));
		assertEquals("4", added.get(1).resourceType);
		assertEquals(MR + "_0", added.get(1).resourceID);
		assertEquals("1", added.get(2).resourceType);
		assertEquals(MR, added.get(2).resourceID);
	}

	@Test
	public void sessionEndedLogsTheClient() throws Exception {
		ClientSessionEndListener adapter = (ClientSessionEndListener) StandIns.webClient().adapter;

		// Messages are captured from the logger named after DataProviderImpl, and only while
		// sessionEnded runs.
		List<String> messages = StandIns.logged(DataProviderImpl.class, () -> adapter.sessionEnded("client-7"));

		assertTrue(messages.contains("Logging out client session - client-7"));
	}

	@Test
	public void loadingThePlugInLeavesCertificatesVerified() throws Exception {
		StandIns.webClient();
		// The local CIM server presents a self-signed certificate, so a default connection must
		// fail the TLS handshake. A successful connection would mean the plug-in had changed the
		// JVM's default trust.
		URLConnection connection = new URL("https://127.0.0.1:5989/cimom").openConnection();
		try {
			connection.connect();
			fail("the CIM server stand-in's self-signed certificate was trusted");
		} catch (SSLHandshakeException e) {
			// refused, as the JVM refuses it by default
		}
	}
}
