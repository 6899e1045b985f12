/*
 * Stand-in for javax.wbem.CloseableIterator of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * the iterator that enumerations answer with.
 */
package javax.wbem;

import java.util.Iterator;

public interface CloseableIterator<E> extends Iterator<E> {

    void close();
}
