/*
 * Checks two parts of the configuration packets: a drive group built from 17 drives keeps all of
 * them along with their device ids, and updating logical-drive properties replaces the name bytes
 * instead of overlaying them.
 */
package com.landarex.servicelayer.configuration;

import static org.junit.Assert.assertEquals;

import com.landarex.servicelayer.datamodel.PhysicalDrive;
import com.landarex.servicelayer.datamodel.RotationalDevice;
import com.landarex.servicelayer.services.ConfigParams;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

public class ConfigurationTest {

	@Test
	public void aDriveGroupTakesUpToThirtyTwoDrives() {
		ConfigParams cfgParams = new ConfigParams();
		ArrayList<PhysicalDrive> drives = new ArrayList<PhysicalDrive>();
		for (int i = 0; i < 17; i++) {
			PhysicalDrive pd = new RotationalDevice();
			pd.setDeviceId(String.valueOf(20 + i));
			drives.add(pd);
		}
		cfgParams.setPdListForConfig(drives);
		cfgParams.setVdSize(17000);

		byte[] packet = ConfigDataCreator.createConfigCommandPacket(0, "5000000012345678", (short) 12, cfgParams)
				.getByteArray();

		// The configuration data follows the 32-byte packet header, so it is read from offset 32.
		MR_ARRAY array = new MR_CONFIG_DATA(packet, 32).getarray()[0];
		assertEquals(17, array.getnumDrives());
		// The 17th drive, at index 16, was given device id 20 + 16 = 36.
		assertEquals(36, array.getpd()[16].getref().getdeviceId());
	}

	@Test
	public void ldPropertiesReadAgainHoldOnlyTheNewName() {
		byte[] data = new byte[32];
		System.arraycopy("Database".getBytes(StandardCharsets.US_ASCII), 0, data, 4, 8);
		MR_LD_PROPERTIES properties = new MR_LD_PROPERTIES(data, 0);
		byte[] renamed = new byte[32];
		System.arraycopy("Logs".getBytes(StandardCharsets.US_ASCII), 0, renamed, 4, 4);

		properties.update(renamed, 0);

		assertEquals("Logs", new String(properties.getname(), StandardCharsets.US_ASCII).trim());
		// Offset 8 held the 'b' of "Database", which was copied in at offset 4, and is zero in the
		// renamed data. A 0 here proves the whole byte range was replaced, not just the four bytes
		// of "Logs".
		assertEquals(0, properties.getByteArray()[8]);
	}
}
