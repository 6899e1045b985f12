/*
 * Stand-in for javax.wbem.client.WBEMClientFactory of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * hands out a client for the CIM-XML protocol.
 */
package javax.wbem.client;

public class WBEMClientFactory {

    public static WBEMClient getClient(String protocol) throws Exception {
        if (!"CIM-XML".equalsIgnoreCase(protocol)) {
            throw new IllegalArgumentException("Protocol not supported: " + protocol);
        }
        return new WBEMClient();
    }
}
