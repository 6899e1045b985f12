/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.PropertyProviderAdapter (the plug-in's host program, which
 * can't be had here): what the host calls to get properties from a plug-in.
 */
package com.vmware.vise.data.query;

public interface PropertyProviderAdapter {

    ResultSet getProperties(PropertyRequestSpec propertyRequest);
}
