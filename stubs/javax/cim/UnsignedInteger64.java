/*
 * Stand-in for javax.cim.UnsignedInteger64 of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a CIM uint64 value, made from its decimal text.
 */
package javax.cim;

public class UnsignedInteger64 extends UnsignedNumber {

    private static final long serialVersionUID = 1L;

    public UnsignedInteger64(String value) {
        super(Long.parseUnsignedLong(value));
    }
}
