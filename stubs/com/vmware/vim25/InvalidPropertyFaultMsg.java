/*
 * Stand-in for vCenter's com.vmware.vim25.InvalidPropertyFaultMsg (the vSphere Web Services SDK): a fault vCenter answers with.
 */
package com.vmware.vim25;

public class InvalidPropertyFaultMsg extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidPropertyFaultMsg(String message) {
        super(message);
    }
}
