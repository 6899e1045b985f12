/*
 * Stand-in for vCenter and its com.vmware.vim25.VimService (the vSphere Web Services SDK); vCenter
 * can't be had here and is not rebuilt. Its port answers the plug-in's two calls: the service
 * content, for a session cookie set in the request context, and a CIM services ticket for a
 * HostSystem, naming the ESXi host at the address of the system property vcenter.esxiHost
 * (127.0.0.1 by default: inside stubs/netns, the CIM server stand-in) and a new session id.
 */
package com.vmware.vim25;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.handler.MessageContext;

public class VimService {

    public VimPortType getVimPort() {
        return new Port();
    }

    private static class Port implements VimPortType, BindingProvider {

        private final Map<String, Object> requestContext = new HashMap<String, Object>();

        public ServiceContent retrieveServiceContent(ManagedObjectReference serviceInstance)
                throws RuntimeFaultFaultMsg {
            Object headers = requestContext.get(MessageContext.HTTP_REQUEST_HEADERS);
            if (!(headers instanceof Map) || !String.valueOf(((Map<?, ?>) headers).get("Cookie"))
                    .contains("vmware_soap_session=")) {
                throw new RuntimeFaultFaultMsg("NotAuthenticated: no vmware_soap_session cookie");
            }
            return new ServiceContent();
        }

        public HostServiceTicket acquireCimServicesTicket(ManagedObjectReference host) throws RuntimeFaultFaultMsg {
            if (!"HostSystem".equals(host.getType())) {
                throw new RuntimeFaultFaultMsg("InvalidArgument: " + host.getType() + " is not a HostSystem");
            }
            return new HostServiceTicket(System.getProperty("vcenter.esxiHost", "127.0.0.1"),
                    UUID.randomUUID().toString());
        }

        public Map<String, Object> getRequestContext() {
            return requestContext;
        }

        public Map<String, Object> getResponseContext() {
            // A new empty map is returned on each call, so nothing put in it stays; a JAX-WS port
            // keeps one response context.
            return new HashMap<String, Object>();
        }

        public Binding getBinding() {
            // This gives null here, while a JAX-WS port gives its binding.
            return null;
        }

        public EndpointReference getEndpointReference() {
            return null;
        }

        public <T extends EndpointReference> T getEndpointReference(Class<T> clazz) {
            return null;
        }
    }
}
