/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.security.ClientSessionEndListener (the plug-in's host program, which
 * can't be had here): told when a client session ends.
 */
package com.vmware.vise.security;

public interface ClientSessionEndListener {

    void sessionEnded(String clientId);
}
