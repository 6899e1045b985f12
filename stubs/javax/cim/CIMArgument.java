/*
 * Stand-in for javax.cim.CIMArgument of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * a method's in or out argument; its text is "Name = value", not the value alone.
 */
package javax.cim;

public class CIMArgument<E> extends CIMProperty<E> {

    private static final long serialVersionUID = 1L;

    public CIMArgument(String name, CIMDataType type, E value) {
        super(name, type, value);
    }

    @Override
    public String toString() {
        return getName() + " = " + getValue();
    }
}
