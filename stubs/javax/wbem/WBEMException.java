/*
 * Stand-in for javax.wbem.WBEMException of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a failed operation, carrying its CIM error code.
 */
package javax.wbem;

public class WBEMException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int CIM_ERR_FAILED = 1;
    public static final int CIM_ERR_INVALID_PARAMETER = 4;
    public static final int CIM_ERR_NOT_FOUND = 6;

    private final int id;

    public WBEMException(int id, String message) {
        super(message);
        this.id = id;
    }

    public int getID() {
        return id;
    }
}
