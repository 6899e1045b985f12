/*
 * Stand-in for javax.cim.UnsignedInteger16 of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a CIM uint16 value.
 */
package javax.cim;

public class UnsignedInteger16 extends UnsignedNumber {

    private static final long serialVersionUID = 1L;

    /**
     * There is no range check here; the real class throws.
     */
    public UnsignedInteger16(int value) {
        super(value);
    }
}
