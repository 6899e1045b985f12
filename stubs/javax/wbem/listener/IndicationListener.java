/*
 * Stand-in for javax.wbem.listener.IndicationListener of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * what is told of each indication a listener receives.
 */
package javax.wbem.listener;

import javax.cim.CIMInstance;

public interface IndicationListener {

    void indicationOccured(String indicationURL, CIMInstance indication);
}
