/*
 * Calls the service's operations against the local CIM server that holds the sample host, and
 * checks both the return codes and the requests that reached the server. Before each test the
 * number of requests received so far is recorded, so the assertions see only the requests sent
 * since then. The sent helper picks out the single invokeMethod request for one method. Success
 * returns 0, and failures return 4 or 8 depending on the operation. The server is shared across
 * tests, so alert counts are compared before and after rather than as absolute numbers.
 */
package com.landarex.servicelayer.services;

import static com.landarex.servicelayer.StandIns.MR;
import static com.landarex.servicelayer.StandIns.WD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landarex.servicelayer.StandIns;
import com.landarex.servicelayer.configuration.MR_ARRAY;
import com.landarex.servicelayer.configuration.MR_CONFIG_DATA;
import com.landarex.servicelayer.configuration.MR_SPAN;
import com.landarex.servicelayer.datamodel.ControllerOperationalCapabilities;
import com.landarex.servicelayer.datamodel.DynamicProperties;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.PhysicalDriveOperationalCapabilities;
import com.landarex.servicelayer.datamodel.VirtualDriveOperationalCapabilities;
import com.landarex.servicelayer.repository.EventCountInfo;
import com.landarex.servicelayer.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import webclient.HostExample;

public class NytroServiceImplTest {

	private final NytroService ui = NytroServiceImpl.getInstance();
	private int mark;

	@Before
	public void start() throws Exception {
		// Recorded before each test so that requests sent by earlier tests are skipped.
		mark = StandIns.mark();
	}

	private static ServiceObject so(String key, String type) {
		return HostExample.serviceObject(key, type);
	}

	/** The one request sent since the mark that invokes the method. */
	private String sent(String method) {
		String found = null;
		for (String request : StandIns.sentSince(mark)) {
			// Only invokeMethod requests count. A second match fails the test, so each checked
			// method must have been sent exactly once since the mark.
			if (request.startsWith("invokeMethod ") && request.contains(" " + method)) {
				assertNull("sent once: " + method, found);
				found = request;
			}
		}
		assertTrue("sent: " + method, found != null);
		return found;
	}

	@Test
	public void echoCountsTheAlertsOfTheHost() {
		EventCountInfo before = (EventCountInfo) ui.echo("127.0.0.1");
		// getOrDefault covers a controller that has had no alerts yet.
		int mrBefore = before.getCtrlEventCountMap().getOrDefault(MR, 0);
		int total = before.getTotaleventCount();

		// Renaming a volume on MR raises one alert, which should add one both to the host total
		// and to MR's own count.
		assertEquals(0, ui.renameVD(so(MR + "_0", null), "Logs"));

		EventCountInfo after = (EventCountInfo) ui.echo("127.0.0.1");
		assertEquals(total + 1, after.getTotaleventCount());
		assertEquals(mrBefore + 1, (int) after.getCtrlEventCountMap().get(MR));
		// An address other than the host's gives an empty count instead of an error.
		assertEquals(0, ((EventCountInfo) ui.echo("192.0.2.1")).getTotaleventCount());
	}

	@Test
	public void clearConfigurationInvokesTheControllersConfigurationService() {
		assertEquals(0, ui.clearConfiguration(so(MR, null)));
		assertTrue(sent("clearConfiguration").contains(
				"STX_StorageConfigurationService.Name=\"" + MR + "_StorageConfigurationService\""));
	}

	@Test
	public void formatWDFallsBackToTheIntegratedRAIDController() {
		assertEquals(0, ui.formatWD(so(WD, null)));
		List<String> sent = StandIns.sentSince(mark);
		// The first request addresses WD as an initiator-target controller, and the format then
		// reaches it as an integrated RAID controller.
		assertTrue(sent.get(0).contains("STX_InitiatorTargetController.Name=\"" + WD + "\""));
		assertTrue(sent.get(1).contains("STX_IntegratedRAIDController.Name=\"" + WD + "\""));
	}

	@Test
	public void formatSSDFormatsTheDriveOfTheKey() {
		assertEquals(0, ui.formatSSD(so(WD + "_2", null)));
		// The key WD_2 splits at '_' into system name WD and device id 2, and both appear in the
		// drive's object path.
		assertTrue(StandIns.sentSince(mark).get(1).contains(
				"STX_DiskDrive.SystemName=\"" + WD + "\",SystemCreationClassName=\"STX_IntegratedRAIDController\",DeviceID=\"2\""));
	}

	@Test
	public void secureEraseStartsAndStopsOnADriveAndOnAVolume() {
		assertEquals(0, ui.secureEraseStartPD(so(MR + "_11", null), "2"));
		// The erase-type string "2" is passed through as the EraseType parameter.
		assertTrue(sent("SecureEraseStart").endsWith("DeviceID=\"11\" SecureEraseStart EraseType=2"));
		assertEquals(0, ui.secureEraseStopPD(so(MR + "_11", null)));
		assertEquals(0, ui.secureEraseStartVD(so(MR + "_0", null), "1"));
		assertEquals(0, ui.secureEraseStopVD(so(MR + "_0", null)));
		// Each of the four calls sends exactly one request, so indexes 0 to 3 follow call order.
		// The volume requests name the volume by its full key MR_0, while the drive requests use
		// the number 11 alone.
		List<String> sent = StandIns.sentSince(mark);
		assertTrue(sent.get(1).contains("STX_DiskDrive.") && sent.get(1).endsWith("SecureEraseStop"));
		assertTrue(sent.get(2).contains("STX_StorageVolume.") && sent.get(2).endsWith("SecureEraseStart EraseType=1"));
		assertTrue(sent.get(3).contains("DeviceID=\"" + MR + "_0\" SecureEraseStop"));
	}

	@Test
	public void deleteVDReturnsTheVolumeToItsPool() {
		assertEquals(0, ui.deleteVD(so(MR + "_0", null)));
		// Deleting a volume is sent as a ReturnToStoragePool call whose TheElement names the
		// volume together with the host and port.
		assertTrue(sent("ReturnToStoragePool").contains("TheElement=//127.0.0.1:5989/stx/stx13:STX_StorageVolume."));
	}

	@Test
	public void createVDSendsAConfigurationOfTheChosenDrives() {
		ConfigParams cfgParams = new ConfigParams();
		cfgParams.setPdKeyPropsList(new ArrayList<String>(Arrays.asList(MR + "_10", MR + "_11")));
		cfgParams.setNumVirtualDrives(2);
		// Two volumes share 1000010 blocks. The assertions below expect the first to get 500000
		// blocks from block 0 and the second to start at block 500000, so each share is less than
		// an exact half.
		cfgParams.setVdSize(1000010);

		assertEquals(0, ui.createVD(so(MR, null), cfgParams));

		sent("InvokeCommandEx");
		byte[] packet = StandIns.storeLibPacketSince(mark);
		// The fixed header values at offsets 0, 1 and 8 are checked as given, and the
		// configuration data begins after the 32-byte header.
		assertEquals(4, packet[0]);
		assertEquals(1, packet[1]);
		assertEquals(12, ConversionUtil.byteArrayToShort(packet, 8));
		MR_CONFIG_DATA config = new MR_CONFIG_DATA(packet, 32);
		assertEquals(1, config.getarrayCount());
		MR_ARRAY array = config.getarray()[0];
		assertEquals(2, array.getnumDrives());
		assertEquals(1000010, array.getsize());
		assertEquals(10, array.getpd()[0].getref().getdeviceId());
		// The request gave only drive keys, so the sequence number 4 must have been read from the
		// drive's data on the server.
		assertEquals(4, array.getpd()[0].getref().getseqNum());
		assertEquals(11, array.getpd()[1].getref().getdeviceId());
		assertEquals(2, config.getlogDrvCount());
		MR_SPAN first = config.getld()[0].getspan()[0];
		MR_SPAN second = config.getld()[1].getspan()[0];
		assertEquals(500000, first.getnumBlocks());
		assertEquals(0, first.getstartBlock());
		assertEquals(500000, second.getstartBlock());
		// The second logical drive gets target id 1.
		assertEquals(1, config.getld()[1].getproperties().getldRef().gettargetId());
	}

	@Test
	public void getOperationalCapabilitiesReadsTheSupportedOperations() {
		// The ServiceObject's type chooses which kind of capabilities object comes back for its
		// key.
		ControllerOperationalCapabilities ctrl = (ControllerOperationalCapabilities) ui
				.getOperationalCapabilities(so(MR, "GET_CONTROLLER_OPS_CAP"));
		assertTrue(ctrl.m_changeConfiguration && ctrl.m_clearConfiguration && !ctrl.m_noneSupported);
		assertEquals(MR, ctrl.m_keyProperty);
		PhysicalDriveOperationalCapabilities pd = (PhysicalDriveOperationalCapabilities) ui
				.getOperationalCapabilities(so(MR + "_10", "GET_DISKDRIVE_OPS_CAP"));
		assertTrue(pd.m_makeUnconfigured && pd.m_makeSpare && pd.m_locate && pd.m_startSecureEraseNonSED);
		assertFalse(pd.m_makeOnline);
		VirtualDriveOperationalCapabilities vd = (VirtualDriveOperationalCapabilities) ui
				.getOperationalCapabilities(so(MR + "_0", "GET_VOLUME_OPS_CAP"));
		assertTrue(vd.m_startCC && vd.m_deleteLD && vd.m_startSecureEraseNonSED && vd.m_stopSecureEraseNonSED);
		assertFalse(vd.m_startFGI);
	}

	@Test
	public void renameVDSendsTheNewNameForTheVolume() {
		assertEquals(0, ui.renameVD(so(MR + "_0", null), "Database"));
		// The rename carries the new name, an element type, the volume's current size and the
		// volume path. The call passes only the key and the name, so the size comes from the
		// server.
		assertTrue(sent("createOrModifyElementFromStoragePool").contains("ElementName=Database ElementType=32768 "
				+ "Size=123456 TheElement=stx/stx13:STX_StorageVolume.CreationClassName=\"STX_StorageVolume\",DeviceID=\""
				+ MR + "_0\""));
	}

	@Test
	public void getDynamicPropertiesReadsTheControllersAnswers() {
		// The type string chooses which readings are fetched, and it is echoed back in m_Type
		// along with the key.
		DynamicProperties mrCtrl = ui.getDynamicProperties(so(MR, "GET_MRCONTROLLER_INFO"));
		assertEquals("52\u00b0C", mrCtrl.m_Temperature);
		assertEquals("GET_MRCONTROLLER_INFO", mrCtrl.m_Type);
		assertEquals(MR, mrCtrl.m_Key);
		assertEquals("34\u00b0C", ui.getDynamicProperties(so(MR + "_8", "GET_MRPD_INFO")).m_Temperature);
		DynamicProperties wdCtrl = ui.getDynamicProperties(so(WD, "GET_WDCONTROLLER_INFO"));
		assertEquals("47\u00b0C", wdCtrl.m_Temperature);
		assertEquals("96 %", wdCtrl.m_SSDLifeLeft);
		DynamicProperties wdSsd = ui.getDynamicProperties(so(WD + "_1", "GET_WDSSD_INFO"));
		assertEquals("41\u00b0C", wdSsd.m_Temperature);
		assertEquals("93 %", wdSsd.m_SSDLifeLeft);
	}

	@Test
	public void getHostInfoAnswersTheHostModel() {
		// A ServiceObject with neither a key nor a type asks for the whole host model.
		Host host = ui.getHostInfo(so(null, null));
		assertEquals("127.0.0.1", host.hostIP);
		assertEquals(2, host.ctrlList.size());
		assertEquals(WD, host.ctrlList.get(1).getKeyProperty());
	}

	@Test
	public void operationsOnBadKeysReturnTheFailureValue() {
		// a key without "_"
		assertEquals(8, ui.formatSSD(so(MR, null)));
		// Stop and delete operations return 4 on failure, where formatSSD returns 8.
		assertEquals(4, ui.secureEraseStopPD(so(MR, null)));
		assertEquals(4, ui.deleteVD(so(MR, null)));
		// a key the data lacks
		assertEquals(8, ui.secureEraseStartPD(so(MR + "_7", null), "1"));
		assertEquals(4, ui.secureEraseStopVD(so(MR + "_7", null)));
		// An unknown controller key fails formatWD as well, and getOperationalCapabilities answers
		// null instead of a code.
		assertEquals(8, ui.formatWD(so("5000000099999999", null)));
		assertNull(ui.getOperationalCapabilities(so(MR + "_7", "GET_VOLUME_OPS_CAP")));
		// a non-numeric erase type, refused before anything is sent
		int beforeErase = StandIns.sentSince(mark).size();
		assertEquals(8, ui.secureEraseStartPD(so(MR + "_10", null), "all"));
		assertEquals(8, ui.secureEraseStartVD(so(MR + "_0", null), "all"));
		assertEquals(beforeErase, StandIns.sentSince(mark).size());
		// a reference that gets no CIM ticket: nothing goes to the host of the request before
		ServiceObject vm = so(MR, null);
		vm.setUid(HostExample.SERVER_GUID + ":VirtualMachine:vm-12");
		assertEquals(8, ui.clearConfiguration(vm));
		assertEquals(beforeErase, StandIns.sentSince(mark).size());
		// a drive the host lacks: no configuration of the other drives alone is sent
		ConfigParams cfgParams = new ConfigParams();
		cfgParams.setPdKeyPropsList(new ArrayList<String>(Arrays.asList(MR + "_10", MR + "_7")));
		assertEquals(8, ui.createVD(so(MR, null), cfgParams));
		// Only getInstance reads may follow, which shows the drive list was refused before any
		// method was invoked.
		for (String request : StandIns.sentSince(mark).subList(beforeErase, StandIns.sentSince(mark).size())) {
			assertTrue(request, request.startsWith("getInstance "));
		}
	}
}
