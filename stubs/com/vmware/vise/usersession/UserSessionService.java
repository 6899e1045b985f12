/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.usersession.UserSessionService (the plug-in's host program, which
 * can't be had here): hands out the current user session.
 */
package com.vmware.vise.usersession;

public interface UserSessionService {

    UserSession getUserSession();
}
