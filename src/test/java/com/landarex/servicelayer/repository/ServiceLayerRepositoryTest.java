package com.landarex.servicelayer.repository;

import static com.landarex.servicelayer.StandIns.MR;
import static com.landarex.servicelayer.StandIns.WD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landarex.servicelayer.StandIns;
import com.landarex.servicelayer.datamodel.Controller;
import com.landarex.servicelayer.datamodel.DriveGroup;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.datamodel.VirtualDrive;
import com.landarex.servicelayer.utils.CimUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.wbem.CloseableIterator;
import javax.wbem.client.WBEMClient;

import org.junit.Test;

public class ServiceLayerRepositoryTest {

	/**
	 * Keys are returned in list order, so the assertions check order as well as content.
	 */
	private static List<String> keys(List<PhysicalDrive> drives) {
		List<String> keys = new ArrayList<String>();
		for (PhysicalDrive drive : drives) {
			keys.add(drive.getKeyProperty());
		}
		return keys;
	}

	@Test
	public void createHostObjectGroupsDrivesAndVolumesByKeyAndPool() throws Exception {
		// The mark is taken first so only this test's requests are counted, since other tests
		// share the server.
		int mark = StandIns.mark();
		Host host = new Host("https", "127.0.0.1", "5989", "root", "", "stx/stx13");
		ServiceLayerRepository repository = new ServiceLayerRepository();
		// Uses a fresh repository and a fresh connection to the shared CimServer.
		repository.initialize(host, CimUtil.connect(new URL("https://127.0.0.1:5989"), "root", ""));

		repository.createHostObject();

		// the unsupported controller and its drive are dropped
		assertEquals(Arrays.asList("0x5000000011112222"), ServiceLayerRepository.nonSupportedCardsList);
		assertEquals(2, host.ctrlList.size());
		Controller mr = host.ctrlList.get(0);
		assertEquals(Arrays.asList(MR + "_8", MR + "_9", MR + "_10", MR + "_11"), keys(mr.ctrlPDList));
		assertEquals(Arrays.asList(WD + "_1", WD + "_2"), keys(host.ctrlList.get(1).ctrlPDList));
		// drives join the group of their pool id, volumes the group of their pool; the group's health is
		// the worst of its volumes', though the last of them is optimal
		assertEquals(1, mr.ctrlDGList.size());
		DriveGroup dg = mr.ctrlDGList.get(0);
		assertEquals("0", dg.getDriveGroupId());
		assertEquals(Arrays.asList(MR + "_8", MR + "_9"), keys(dg.pdList));
		assertEquals(2, dg.vdList.size());
		assertEquals(MR + "_1", dg.vdList.get(0).getKeyProperty());
		assertEquals(MR + "_0", dg.vdList.get(1).getKeyProperty());
		assertEquals("Optimal", dg.vdList.get(1).m_Health);
		assertEquals("Needs Attention", dg.m_Health);
		assertTrue(host.ctrlList.get(1).ctrlDGList.isEmpty());
		// the group without volumes is deleted
		List<String> sent = StandIns.sentSince(mark);
		// Exactly two requests are sent. The second deletes pool 1, the group left without
		// volumes.
		assertEquals(2, sent.size());
		assertTrue(sent.get(1).endsWith("DeleteStoragePool Pool=stx/stx13:STX_StoragePool.InstanceID=\"" + MR
				+ "_StoragePool:1\""));
	}

	/** The stand-in's view whose key property has the value, with one property set to another value or, for null, left out. */
	private static CIMInstance view(WBEMClient client, String key, String value, String property, String newValue) {
		CloseableIterator<CIMInstance> views = CimUtil.enumerateInstances(client,
				new CIMObjectPath("https", "127.0.0.1", "5989", "stx/stx13", "CIM_View", null), false, false, false, null);
		// The loop stops only on a match, so the key value must be among the views.
		while (true) {
			CIMInstance view = views.next();
			if (value.equals(CimUtil.getProperty(view, key))) {
				List<CIMProperty<?>> properties = new ArrayList<CIMProperty<?>>();
				for (CIMProperty<?> p : view.getProperties()) {
					if (!p.getName().equals(property)) {
						properties.add(p);
					}
				}
				if (newValue != null) {
					properties.add(new CIMProperty<String>(property, CIMDataType.STRING_T, newValue));
				}
				// The same object path is kept, so the rebuilt instance still names the same
				// element. An empty newValue keeps the property present but empty.
				return new CIMInstance(view.getObjectPath(), properties.toArray(new CIMProperty<?>[0]));
			}
		}
	}

	@Test
	public void instancesThatFailToParseGiveObjectsWithTheirKeysOrNone() throws Exception {
		StandIns.webClient();
		// This connection is used both to read views and by the repository.
		WBEMClient client = CimUtil.connect(new URL("https://127.0.0.1:5989"), "root", "");
		ServiceLayerRepository repository = new ServiceLayerRepository();
		repository.initialize(new Host("https", "127.0.0.1", "5989", "root", "", "stx/stx13"), client);

		// a controller name without "(" is the product name whole
		Controller ctrl = repository.createControllerObject(view(client, "SVDeviceID", MR, "ElementName", "Nytro MegaRAID"));
		assertEquals(MR, ctrl.getKeyProperty());
		assertEquals("Nytro MegaRAID", ctrl.getProductName());
		// a drive or a group that fails to parse before its key is set is left out
		assertNull(ServiceLayerRepository.createPhysicalDriveObject(view(client, "Tag", MR + "_10", "Capabilities", null)));
		// An empty total managed space is enough to drop the group.
		assertNull(ServiceLayerRepository.createDriveGroupObject(
				view(client, "SPInstanceID", MR + "_StoragePool:0", "SPTotalManagedSpace", "")));
		// a volume keeps its key and pool, so its group is not taken for empty and deleted
		VirtualDrive vd = repository.createVirtualDriveObject(view(client, "SVDeviceID", MR + "_0", "SVHealthState", ""));
		assertEquals(MR + "_0", vd.getKeyProperty());
		assertEquals(MR + "_StoragePool:0", vd.getSPoolId());
	}

	@Test
	public void aHostWhoseCimServerIsNotReachedIsLogged() throws Exception {
		ServiceLayerRepository repository = new ServiceLayerRepository();
		// Nothing listens on port 5990, since CimServer runs on 5989.
		repository.initialize(new Host("https", "127.0.0.1", "5990", "root", "", "stx/stx13"),
				CimUtil.connect(new URL("https://127.0.0.1:5990"), "root", ""));

		List<String> logged = StandIns.logged(ServiceLayerRepository.class, () -> repository.createHostObject());

		// The whole list is the failure message, so it shows what was logged instead.
		assertTrue(logged.toString(), logged.get(0).startsWith("Exception in createHostObject Host:127.0.0.1"));
	}
}
