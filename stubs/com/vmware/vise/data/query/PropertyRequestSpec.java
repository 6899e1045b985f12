/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.PropertyRequestSpec (the plug-in's host program, which
 * can't be had here): the objects and properties a data request asks for.
 */
package com.vmware.vise.data.query;

import com.vmware.vise.data.PropertySpec;

public class PropertyRequestSpec {

    public Object[] objects;

    public PropertySpec[] properties;
}
