/*
 * Stand-in for vCenter's com.vmware.vim25.RuntimeFaultFaultMsg (the vSphere Web Services SDK): a fault vCenter answers with.
 */
package com.vmware.vim25;

public class RuntimeFaultFaultMsg extends Exception {

    private static final long serialVersionUID = 1L;

    public RuntimeFaultFaultMsg(String message) {
        super(message);
    }
}
