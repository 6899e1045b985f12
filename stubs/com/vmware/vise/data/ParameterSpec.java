/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.ParameterSpec (the plug-in's host program, which
 * can't be had here): a parameter of a requested property.
 */
package com.vmware.vise.data;

public class ParameterSpec {

    public Object parameter;
}
