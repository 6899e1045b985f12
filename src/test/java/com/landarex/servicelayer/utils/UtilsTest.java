/*
 * Checks the utils package's size formatting, unsigned conversion and command packet layout, then
 * that failing CIM calls print a line naming the call and return null. It ends with a full run of
 * the package's Test program, whose sent requests and last StoreLib packet are read back from
 * StandIns.
 */
package com.landarex.servicelayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landarex.servicelayer.StandIns;
import com.landarex.servicelayer.configuration.MR_CONFIG_DATA;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.List;

import javax.cim.CIMObjectPath;
import javax.wbem.client.WBEMClient;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void getConvertedSizePicksTheLargestWholeUnit() {
		// Values are block count times block size: 2 × 512 = 1024 bytes is the first whole KB, and
		// 1048565 bytes is 1023.99 KB because it is still below 1024 × 1024.
		assertEquals("512 Bytes", ConversionUtil.getConvertedSize(1, 512));
		assertEquals("1.00 KB", ConversionUtil.getConvertedSize(2, 512));
		assertEquals("1023.99 KB", ConversionUtil.getConvertedSize(1048565, 1));
		assertEquals("1.00 MB", ConversionUtil.getConvertedSize(2048, 512));
		// 1170997248 blocks of 512 bytes make 558.375 GB, which is printed with two decimals as
		// 558.37.
		assertEquals("558.37 GB", ConversionUtil.getConvertedSize(1170997248, 512));
		assertEquals("1.00 TB", ConversionUtil.getConvertedSize(Math.pow(1024, 4), 1));
		assertEquals("1.50 PB", ConversionUtil.getConvertedSize(1.5 * Math.pow(1024, 5), 1));
	}

	@Test
	public void unsignedIntToLongKeepsAllThirtyTwoBits() {
		assertEquals(65536L, ConversionUtil.unsignedIntToLong(65536));
		// -1 has all 32 bits set, so read as unsigned it is 2^32 − 1.
		assertEquals(4294967295L, ConversionUtil.unsignedIntToLong(-1));
	}

	@Test
	public void aCommandPacketWithoutAReferenceSendsAZeroOne() {
		byte[] six = new SimpleCommandPacket((byte) 2, (byte) 0, 5, null, 4, new byte[] { 1, 2, 3, 4 }).getByteArray();
		byte[] seven = new SimpleCommandPacket((byte) 2, (byte) 0, 5, null, null, 4, new byte[4]).getByteArray();

		// Both constructor forms give 36 bytes for 4 data bytes. With no reference passed, the
		// long at offset 8 is 0, and the last byte is the last data byte.
		assertEquals(36, six.length);
		assertEquals(0, ConversionUtil.byteArrayToLong(six, 8));
		assertEquals(4, six[35]);
		assertEquals(36, seven.length);
	}

	@Test
	public void cimCallsThatFailSayWhyAndAnswerNull() throws Exception {
		WBEMClient client = CimUtil.connect(new URL("https://127.0.0.1:5990"), "root", "");
		CIMObjectPath path = new CIMObjectPath("https", "127.0.0.1", "5990", "stx/stx13", "CIM_View", null);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is swapped for a buffer so the lines printed by the failing calls can be
		// checked, and the finally block puts it back even if an assertion throws.
		System.setOut(new PrintStream(printed, true));
		try {
			assertNull(CimUtil.enumerateInstances(client, path, false, false, false, null));
			assertNull(CimUtil.getInstance(client, path));
			assertNull(CimUtil.invokeMethod(client, path, "GetRecords", null, null));
		} finally {
			System.setOut(console);
		}
		// Each failure prints one line, in call order, starting with the method that failed.
		String[] lines = printed.toString().split("\n");
		assertTrue(lines[0].startsWith("CimUtil.enumerateInstances() "));
		assertTrue(lines[1].startsWith("CimUtil.getInstance() "));
		assertTrue(lines[2].startsWith("CimUtil.invokeMethod() GetRecords "));
	}

	@Test
	public void testProgramInventoriesItsServerAndMakesAVDOfTheUnconfiguredGoodDrives() throws Exception {
		// The mark keeps what StandIns saw before, so only the traffic of this run is checked.
		int mark = StandIns.mark();

		com.landarex.servicelayer.utils.Test.main(new String[0]);

		List<String> sent = StandIns.sentSince(mark);
		assertEquals("enumerateInstances //203.0.113.10:5989/lsi/lsimr13:CIM_View", sent.get(0));
		assertTrue(sent.get(sent.size() - 1).startsWith("invokeMethod lsi/lsimr13:STX_StoreLibCommandService."));
		// The last StoreLib packet sent in this run is parsed back into a configuration. It must
		// hold one array of drives 10 and 11 and one logical drive.
		MR_CONFIG_DATA config = new MR_CONFIG_DATA(StandIns.storeLibPacketSince(mark), 32);
		assertEquals(2, config.getarray()[0].getnumDrives());
		assertEquals(10, config.getarray()[0].getpd()[0].getref().getdeviceId());
		assertEquals(11, config.getarray()[0].getpd()[1].getref().getdeviceId());
		assertEquals(780140544, config.getarray()[0].getsize());
		assertEquals(1, config.getlogDrvCount());
	}
}
