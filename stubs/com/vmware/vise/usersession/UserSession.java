/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.usersession.UserSession (the plug-in's host program, which
 * can't be had here): the servers the logged-in user is connected to.
 */
package com.vmware.vise.usersession;

public class UserSession {

    public ServerInfo[] serversInfo;
}
