/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.PropertySpec (the plug-in's host program, which
 * can't be had here): the names of the requested properties and their parameters.
 */
package com.vmware.vise.data;

public class PropertySpec {

    public String[] propertyNames;

    public ParameterSpec[] parameters;
}
