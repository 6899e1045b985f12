/*
 * Stand-in for javax.wbem.client.UserPrincipal of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * the user name a client logs in with.
 */
package javax.wbem.client;

import java.security.Principal;

public class UserPrincipal implements Principal {

    private final String name;

    public UserPrincipal(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
