/*
 * Stand-in for vCenter's com.vmware.vim25.HostServiceTicket (the vSphere Web Services SDK): the
 * ESXi host's address and the session id that lets a CIM client in.
 */
package com.vmware.vim25;

public class HostServiceTicket {

    private final String host;
    private final String sessionId;

    /**
     * The SDK class is built with a no-argument constructor and setters.
     */
    public HostServiceTicket(String host, String sessionId) {
        this.host = host;
        this.sessionId = sessionId;
    }

    public String getHost() {
        return host;
    }

    public String getSessionId() {
        return sessionId;
    }
}
