package com.landarex.servicelayer.repository;

import static com.landarex.servicelayer.StandIns.MR;
import static com.landarex.servicelayer.StandIns.WD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landarex.servicelayer.StandIns;
import com.landarex.servicelayer.datamodel.Controller;
import com.landarex.servicelayer.datamodel.DriveGroup;
import com.landarex.servicelayer.datamodel.Host;
import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.utils.CimUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ServiceLayerRepositoryTest {

	private static List<String> keys(List<PhysicalDrive> drives) {
		List<String> keys = new ArrayList<String>();
		for (PhysicalDrive drive : drives) {
			keys.add(drive.getKeyProperty());
		}
		return keys;
	}

	@Test
	public void createHostObjectGroupsDrivesAndVolumesByKeyAndPool() throws Exception {
		int mark = StandIns.mark();
		Host host = new Host("https", "127.0.0.1", "5989", "root", "", "stx/stx13");
		ServiceLayerRepository repository = new ServiceLayerRepository();
		repository.initialize(host, CimUtil.connect(new URL("https://127.0.0.1:5989"), "root", ""));

		repository.createHostObject();

		// the unsupported controller and its drive are dropped
		assertEquals(Arrays.asList("0x5000000011112222"), ServiceLayerRepository.nonSupportedCardsList);
		assertEquals(2, host.ctrlList.size());
		Controller mr = host.ctrlList.get(0);
		assertEquals(Arrays.asList(MR + "_8", MR + "_9", MR + "_10", MR + "_11"), keys(mr.ctrlPDList));
		assertEquals(Arrays.asList(WD + "_1", WD + "_2"), keys(host.ctrlList.get(1).ctrlPDList));
		// drives join the group of their pool id, volumes the group of their pool
		assertEquals(1, mr.ctrlDGList.size());
		DriveGroup dg = mr.ctrlDGList.get(0);
		assertEquals("0", dg.getDriveGroupId());
		assertEquals(Arrays.asList(MR + "_8", MR + "_9"), keys(dg.pdList));
		assertEquals(1, dg.vdList.size());
		assertEquals(MR + "_0", dg.vdList.get(0).getKeyProperty());
		assertEquals("Optimal", dg.m_Health);
		assertTrue(host.ctrlList.get(1).ctrlDGList.isEmpty());
		// the group without volumes is deleted
		List<String> sent = StandIns.sentSince(mark);
		assertEquals(2, sent.size());
		assertTrue(sent.get(1).endsWith("DeleteStoragePool Pool=stx/stx13:STX_StoragePool.InstanceID=\"" + MR
				+ "_StoragePool:1\""));
	}
}
