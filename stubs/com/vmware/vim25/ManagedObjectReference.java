/*
 * Stand-in for vCenter's com.vmware.vim25.ManagedObjectReference (the vSphere Web Services SDK):
 * the type and value that name a managed object, such as a HostSystem.
 */
package com.vmware.vim25;

public class ManagedObjectReference {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
