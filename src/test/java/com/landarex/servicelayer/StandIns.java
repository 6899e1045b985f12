package com.landarex.servicelayer;

import com.landarex.servicelayer.repository.EventListener;

import cimserver.CimServer;
import webclient.HostExample;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Starts, once for the test JVM, the CIM server stand-in on port 5989 with stubs/sample-host.json,
 * and the plug-in as the host example starts it, inventoried.
 */
public final class StandIns {

	/**
	 * These are the key properties of the sample host's MegaRAID and WarpDrive controllers. Drive
	 * and volume keys append "_<id>".
	 */
	public static final String MR = "5000000012345678";
	public static final String WD = "5000000087654321";

	private static CimServer cimServer;
	private static HostExample webClient;

	/**
	 * Synchronized and lazy, so every test class shares one CimServer and one client, inventoried
	 * once.
	 */
	public static synchronized HostExample webClient() throws Exception {
		if (webClient == null) {
			cimServer = new CimServer("stubs/sample-host.json", "127.0.0.1");
			cimServer.start(CimServer.PORT);
			webClient = new HostExample();
			startInventory();
		}
		return webClient;
	}

	/**
	 * Sends START_INVENTORY and returns its answer once the event listener, which starts on its
	 * own thread, has done so and takes alerts.
	 */
	public static Object startInventory() throws Exception {
		// The answer is read before waiting, so a slow listener delays the result but does not
		// change it.
		Object answer = webClient.data("START_INVENTORY", null).items[0].properties[0].value;
		// 100 tries of 50 ms give up after about five seconds.
		for (int tries = 0; tries < 100; tries++) {
			boolean starting = Thread.getAllStackTraces().keySet().stream()
					.anyMatch(thread -> thread instanceof EventListener && thread.isAlive());
			try (Socket probe = new Socket("203.0.113.10", EventListener.Listener_Port)) {
				if (!starting) {
					return answer;
				}
			} catch (IOException e) {
				// not listening yet
			}
			Thread.sleep(50);
		}
		throw new IOException("the event listener did not start");
	}

	/** How many requests the CIM server stand-in has received. */
	public static int mark() throws Exception {
		// Starts everything first, so cimServer is set.
		webClient();
		return cimServer.requests.size();
	}

	/** The requests the CIM server stand-in received since the mark. */
	public static List<String> sentSince(int mark) {
		// The list is copied because subList is a view that later requests would change.
		return new ArrayList<String>(cimServer.requests.subList(mark, cimServer.requests.size()));
	}

	/** The StoreLib packet (32-byte header, then data) of the last InvokeCommandEx received since the mark. */
	public static byte[] storeLibPacketSince(int mark) {
		String packet = null;
		for (String request : sentSince(mark)) {
			// The last matching request wins. The 4 skips "cmd=" itself.
			packet = request.contains("InvokeCommandEx cmd=") ? request.substring(request.indexOf("cmd=") + 4) : packet;
		}
		return Base64.getDecoder().decode(packet);
	}

	/** The messages that the class logs while the action runs. */
	public static List<String> logged(Class<?> source, Runnable action) {
		final List<String> messages = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// getMessage is the raw message, before any parameters are filled in.
				messages.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger logger = Logger.getLogger(source.getName());
		logger.addHandler(handler);
		// The handler is removed even when the action throws, so later tests log nothing into this
		// list.
		try {
			action.run();
		} finally {
			logger.removeHandler(handler);
		}
		return messages;
	}
}
