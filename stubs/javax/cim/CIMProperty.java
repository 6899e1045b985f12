/*
 * Stand-in for javax.cim.CIMProperty of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a named, typed value of an instance, or a key of an object path.
 */
package javax.cim;

import java.io.Serializable;

public class CIMProperty<E> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final E value;

    public CIMProperty(String name, CIMDataType type, E value) {
        this(name, type, value, false, false, null);
    }

    /**
     * The type and flags are dropped, unlike the real class.
     */
    public CIMProperty(String name, CIMDataType type, E value, boolean key, boolean propagated, String originClass) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public E getValue() {
        return value;
    }
}
