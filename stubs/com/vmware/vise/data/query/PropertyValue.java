/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.PropertyValue (the plug-in's host program, which
 * can't be had here): one property value of an answer.
 */
package com.vmware.vise.data.query;

public class PropertyValue {

    public Object resourceObject;

    public String propertyName;

    public Object value;
}
