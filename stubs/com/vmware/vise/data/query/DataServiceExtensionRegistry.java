/*
 * Stand-in for the vSphere Web Client SDK's com.vmware.vise.data.query.DataServiceExtensionRegistry (the plug-in's host program, which
 * can't be had here): where a plug-in registers its data adapter.
 */
package com.vmware.vise.data.query;

public interface DataServiceExtensionRegistry {

    void registerDataAdapter(PropertyProviderAdapter adapter, TypeInfo[] types);
}
