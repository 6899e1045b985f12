/*
 * Part of the stand-in for the JSR 48 WBEM API (javax.cim): the number behind
 * UnsignedInteger16, UnsignedInteger32 and UnsignedInteger64.
 */
package javax.cim;

abstract class UnsignedNumber extends Number {

    private static final long serialVersionUID = 1L;

    private final long value;

    UnsignedNumber(long value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public String toString() {
        // Values from 2^63 up print negative here, unlike the real class.
        return Long.toString(value);
    }
}
