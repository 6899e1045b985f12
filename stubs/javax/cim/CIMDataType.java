/*
 * Stand-in for javax.cim.CIMDataType of the JSR 48 WBEM API (SBLIM CIM Client for Java),
 * which no registry here serves: the data types the project names, and references to a class.
 */
package javax.cim;

import java.io.Serializable;

public class CIMDataType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only four of the real class's constants exist here.
     */
    public static final CIMDataType STRING_T = new CIMDataType("string", null);
    public static final CIMDataType UINT16_T = new CIMDataType("uint16", null);
    public static final CIMDataType UINT32_T = new CIMDataType("uint32", null);
    public static final CIMDataType UINT64_T = new CIMDataType("uint64", null);

    private final String type;
    private final String refClassName;

    /** The type of a reference to an instance of the given class. */
    public CIMDataType(String refClassName) {
        this("reference", refClassName);
    }

    private CIMDataType(String type, String refClassName) {
        this.type = type;
        this.refClassName = refClassName;
    }
}
