/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.TypeInfo (the plug-in's host program, which
 * can't be had here): an object type and the properties an adapter serves for it.
 */
package com.vmware.vise.data.query;

public class TypeInfo {

    public String type;

    public String[] properties;
}
