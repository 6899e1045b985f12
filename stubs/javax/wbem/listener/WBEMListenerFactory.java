/*
 * Stand-in for javax.wbem.listener.WBEMListenerFactory of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * hands out the indication listener for the CIM-XML protocol.
 */
package javax.wbem.listener;

public class WBEMListenerFactory {

    public static WBEMListener getListener(String protocol) {
        if (!"CIM-XML".equalsIgnoreCase(protocol)) {
            throw new IllegalArgumentException("Protocol not supported: " + protocol);
        }
        return new WBEMListener();
    }
}
