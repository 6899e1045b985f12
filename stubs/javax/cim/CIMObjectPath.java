/*
 * Stand-in for javax.cim.CIMObjectPath of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * the path of a CIM class or instance. Its text is the untyped WBEM URI form
 * //host:port/namespace:Class.Key="value",Key2="value2" (the host part only where a host is set),
 * and the String constructor reads that form back.
 */
package javax.cim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the String constructor trusts its input: a key without '=' ends in a
 * StringIndexOutOfBoundsException, where SBLIM reports a malformed path with
 * IllegalArgumentException.
 */
public class CIMObjectPath implements Serializable {

    private static final long serialVersionUID = 1L;

    private String scheme;
    private String host;
    private String port;
    private String namespace;
    private String objectName;
    private CIMProperty<?>[] keys;

    public CIMObjectPath(String scheme, String host, String port, String namespace, String objectName,
            CIMProperty<?>[] keys) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.namespace = namespace;
        this.objectName = objectName;
        this.keys = keys == null ? new CIMProperty<?>[0] : keys;
    }

    public CIMObjectPath(String path) {
        String rest = path.trim();
        if (rest.startsWith("//")) {
            int slash = rest.indexOf('/', 2);
            String hostPort = rest.substring(2, slash < 0 ? rest.length() : slash);
            rest = slash < 0 ? "" : rest.substring(slash + 1);
            int colon = hostPort.lastIndexOf(':');
            host = colon < 0 ? hostPort : hostPort.substring(0, colon);
            port = colon < 0 ? null : hostPort.substring(colon + 1);
        }
        int dot = rest.indexOf('.');
        String head = dot < 0 ? rest : rest.substring(0, dot);
        int colon = head.lastIndexOf(':');
        namespace = colon < 0 ? null : head.substring(0, colon);
        objectName = head.substring(colon + 1);
        keys = dot < 0 ? new CIMProperty<?>[0] : parseKeys(rest.substring(dot + 1));
    }

    private static CIMProperty<?>[] parseKeys(String text) {
        List<CIMProperty<?>> parsed = new ArrayList<CIMProperty<?>>();
        int i = 0;
        while (i < text.length()) {
            int eq = text.indexOf('=', i);
            String name = text.substring(i, eq).trim();
            StringBuilder value = new StringBuilder();
            i = eq + 1;
            if (i < text.length() && text.charAt(i) == '"') {
                for (i++; text.charAt(i) != '"'; i++) {
                    if (text.charAt(i) == '\\') {
                        i++;
                    }
                    value.append(text.charAt(i));
                }
                i++;
            } else {
                while (i < text.length() && text.charAt(i) != ',') {
                    value.append(text.charAt(i++));
                }
            }
            // Every key is kept as a string property, even an unquoted value such as 5, whereas
            // SBLIM reads unquoted key values as numbers or booleans.
            parsed.add(new CIMProperty<String>(name, CIMDataType.STRING_T, value.toString(), true, false, null));
            i++; // the comma
        }
        return parsed.toArray(new CIMProperty<?>[0]);
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getObjectName() {
        return objectName;
    }

    public CIMProperty<?>[] getKeys() {
        return keys;
    }

    public CIMProperty<?> getKey(String name) {
        for (CIMProperty<?> key : keys) {
            if (key != null && key.getName().equalsIgnoreCase(name)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (host != null) {
            text.append("//").append(host).append(port == null ? "" : ":" + port).append('/');
        }
        if (namespace != null) {
            text.append(namespace).append(':');
        }
        text.append(objectName == null ? "" : objectName);
        char separator = '.';
        for (CIMProperty<?> key : keys) {
            if (key != null) {
                String value = String.valueOf(key.getValue()).replace("\\", "\\\\").replace("\"", "\\\"");
                text.append(separator).append(key.getName()).append("=\"").append(value).append('"');
                separator = ',';
            }
        }
        return text.toString();
    }
}
