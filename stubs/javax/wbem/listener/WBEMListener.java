/*
 * Stand-in for javax.wbem.listener.WBEMListener of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * serves HTTP on an address and port and hands each indication POSTed to it (in the encoding of
 * javax.wbem.Wire) to the IndicationListener, before it answers. As in SBLIM, the listeners on
 * the ports are shared by every WBEMListener of the process.
 */
package javax.wbem.listener;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.cim.CIMInstance;
import javax.wbem.Wire;

public class WBEMListener {

    private static final Map<Integer, HttpServer> SERVERS = new HashMap<Integer, HttpServer>();

    public int addListener(final IndicationListener listener, int port, String transport, final String localAddress)
            throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(localAddress, port), 0);
        final String url = transport + "://" + localAddress + ":" + port;
        server.createContext("/", exchange -> {
            listener.indicationOccured(url + exchange.getRequestURI(), (CIMInstance) Wire.read(exchange));
            Wire.answer(exchange, "OK");
        });
        server.start();
        synchronized (SERVERS) {
            SERVERS.put(port, server);
        }
        // Port 0 is returned as 0, not the port bound, unlike SBLIM.
        return port;
    }

    public void removeListener(int port) {
        HttpServer server;
        synchronized (SERVERS) {
            server = SERVERS.remove(port);
        }
        if (server != null) {
            server.stop(0);
        }
    }
}
