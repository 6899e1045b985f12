/*
 * Stand-in for vCenter's com.vmware.vim25.ServiceContent (the vSphere Web Services SDK): what
 * RetrieveServiceContent answers; the plug-in only checks that there is one.
 */
package com.vmware.vim25;

/**
 * This is empty here; the SDK's ServiceContent carries references to vCenter's managers.
 */
public class ServiceContent {
}
