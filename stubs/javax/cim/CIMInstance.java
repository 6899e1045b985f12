/*
 * Stand-in for javax.cim.CIMInstance of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * an instance's path and properties. Its text is the MOF form, "instance of Class {" and then
 * one "Name = value;" line a property.
 */
package javax.cim;

import java.io.Serializable;
import java.util.Arrays;

public class CIMInstance implements Serializable {

    private static final long serialVersionUID = 1L;

    private final CIMObjectPath path;
    private final CIMProperty<?>[] properties;

    public CIMInstance(CIMObjectPath path, CIMProperty<?>[] properties) {
        this.path = path;
        this.properties = properties == null ? new CIMProperty<?>[0] : properties;
    }

    public CIMObjectPath getObjectPath() {
        return path;
    }

    public String getClassName() {
        return path.getObjectName();
    }

    public CIMProperty<?>[] getProperties() {
        return properties;
    }

    public CIMProperty<?> getProperty(String name) {
        for (CIMProperty<?> property : properties) {
            if (property.getName().equalsIgnoreCase(name)) {
                return property;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder mof = new StringBuilder("instance of " + getClassName() + " {\n");
        for (CIMProperty<?> property : properties) {
            Object value = property.getValue();
            String text = value instanceof Object[] ? Arrays.toString((Object[]) value).replace('[', '{').replace(']', '}')
                    : value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
            mof.append("    ").append(property.getName()).append(" = ").append(text).append(";\n");
        }
        return mof.append("};").toString();
    }
}
