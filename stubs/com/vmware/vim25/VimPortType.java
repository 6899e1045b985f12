/*
 * Stand-in for vCenter's com.vmware.vim25.VimPortType (the vSphere Web Services SDK): the two
 * vCenter calls the plug-in makes.
 */
package com.vmware.vim25;

public interface VimPortType {

    ServiceContent retrieveServiceContent(ManagedObjectReference serviceInstance) throws RuntimeFaultFaultMsg;

    HostServiceTicket acquireCimServicesTicket(ManagedObjectReference host) throws RuntimeFaultFaultMsg;
}
