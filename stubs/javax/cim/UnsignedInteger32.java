/*
 * Stand-in for javax.cim.UnsignedInteger32 of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a CIM uint32 value.
 */
package javax.cim;

public class UnsignedInteger32 extends UnsignedNumber {

    private static final long serialVersionUID = 1L;

    /**
     * There is no range check here; the real class throws.
     */
    public UnsignedInteger32(long value) {
        super(value);
    }
}
