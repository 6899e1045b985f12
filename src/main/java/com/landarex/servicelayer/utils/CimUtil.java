/*
 * Wraps the javax.wbem CIM-XML client API for the service layer. connect builds and initializes
 * one client and stores it in a static field that getCimClient hands out. The other helpers take a
 * client to read instances, enumerate them, build object paths and properties, and invoke methods.
 * Every helper catches any exception, prints it, and returns null or an empty string instead of
 * throwing, so callers must check results. getCimClient only returns a usable client after a
 * successful connect.
 */
package com.landarex.servicelayer.utils;

import com.landarex.servicelayer.datamodel.Host;

import java.net.URL;
import java.util.Locale;

import javax.cim.CIMArgument;
import javax.cim.CIMDataType;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.cim.CIMProperty;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;
import javax.wbem.client.WBEMClient;
import javax.wbem.client.WBEMClientFactory;

public class CimUtil {
    /**
     * Shared by all callers. Each connect call replaces it, and a failed connect resets it to
     * null.
     */
    private static WBEMClient cimClient = null;
    public static WBEMClient connect(final URL wbemUrl, String user, String password) {

        try {
            cimClient = WBEMClientFactory.getClient("CIM-XML");
            // Only the scheme, host and port of the URL are used; namespace, class name and keys
            // stay null because this path only identifies the server. A URL with no explicit port
            // gives getPort() -1, which becomes "-1" here.
            final CIMObjectPath objPath = new CIMObjectPath(wbemUrl.getProtocol(), wbemUrl.getHost(), String.valueOf(wbemUrl.getPort()), null,
                    null, null);
            // The user name and password go in as a JAAS Subject principal and private credential,
            // which is the form WBEMClient.initialize takes for login data.
            final Subject subject = new Subject();
            subject.getPrincipals().add(new UserPrincipal(user));
            subject.getPrivateCredentials().add(new PasswordCredential(password));
            cimClient.initialize(objPath, subject, new Locale[] { Locale.US });
            return cimClient;
        } catch (Exception e) {
            e.printStackTrace();
            cimClient = null;
            return null;
        }
    }
    public static WBEMClient getCimClient() {
        return cimClient;
    }
    /**
     * Returns the value as text, or "" in three cases: the instance text doesn't mention the name,
     * the value is null (the NullPointerException is caught), or its text is "null" in any case.
     * The toString check is a substring test, so a name contained in another property's name also
     * passes it.
     */
    public static String getProperty(CIMInstance instance, String attribName) {
        String prop = "";
        try {
            if (instance.toString().contains(attribName)) {
                prop = instance.getProperty(attribName).getValue().toString();
                if (prop.equalsIgnoreCase("null"))
                    prop = "";
            }
            
        } catch (Exception e) {
            System.out.println("CimUtil.getProperty() " + e.getMessage());
        }
        
        return prop;
    }

    public static CIMProperty<?> getCimProperty(CIMInstance instance, String attribName) {
        try {
            if (instance.toString().contains(attribName))
                return instance.getProperty(attribName);
        } catch (Exception e) {
            System.out.println("CimUtil.getProperty() " + e.getMessage());
        }
        return null;
    }

    /**
     * The two false flags and the null property list ask for every property, with no local-only
     * filtering and no class origin.
     */
    public static CIMInstance getInstance(WBEMClient client, CIMObjectPath objPath ) {
        try {
            return client.getInstance( objPath, false, false, null);
        }
        catch (Exception e) {
            System.out.println("CimUtil.getInstance() " + e.getMessage());
            return null;
        }
    }

    public static CIMObjectPath createObjectPath(WBEMClient client, Host host,  String className, CIMProperty<?>[] keyprops) {
        try {
            return new CIMObjectPath( host.getCimXmlProtocol(), host.getIp(), host.getPort(), host.getNameSpace(), className, keyprops);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CIMProperty<?> createCIMProperty(String name, CIMDataType dataType, Object value, boolean isKey, boolean isPropogated,  String originClass) {
        try {
            return new CIMProperty( name, dataType, value, isKey, isPropogated, originClass);
        }
        catch (Exception e) {
            System.out.println("CimUtil.createCIMProperty() " + name + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the client's iterator as is, and closing it is left to the caller.
     */
    public static CloseableIterator<CIMInstance> enumerateInstances( WBEMClient client, CIMObjectPath objPath, boolean deep, boolean localOnly, boolean includeClassOrigin, String[] propList) {
        try {
            return client.enumerateInstances( objPath, deep, localOnly, includeClassOrigin, propList);
        }
        catch (Exception e) {
            System.out.println("CimUtil.enumerateInstances() " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns the CIM method's return value; the client fills output parameters into outArgs.
     */
    public static Object invokeMethod( WBEMClient client, CIMObjectPath objPath, String methodName, CIMArgument[] inArgs, CIMArgument[] outArgs) {
        try {
            return client.invokeMethod( objPath, methodName, inArgs, outArgs);
        }
        catch (Exception e) {
            System.out.println("CimUtil.invokeMethod() " + methodName + " " + e.getMessage());
            return null;
        }
    }
}
