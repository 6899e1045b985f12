/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.ResultItem (the plug-in's host program, which
 * can't be had here): the property values of one object in an answer.
 */
package com.vmware.vise.data.query;

public class ResultItem {

    public Object resourceObject;

    public PropertyValue[] properties;
}
