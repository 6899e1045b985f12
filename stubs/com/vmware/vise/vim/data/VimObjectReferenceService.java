/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.vim.data.VimObjectReferenceService (the plug-in's host program, which
 * can't be had here): reads the type, value and server of a vSphere object reference.
 */
package com.vmware.vise.vim.data;

public interface VimObjectReferenceService {

    String getResourceObjectType(Object reference);

    String getValue(Object reference);

    String getServerGuid(Object reference);
}
