/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.usersession.ServerInfo (the plug-in's host program, which
 * can't be had here): one vCenter server of the user session.
 */
package com.vmware.vise.usersession;

public class ServerInfo {

    public String serviceGuid;

    public String sessionCookie;

    public String serviceUrl;
}
