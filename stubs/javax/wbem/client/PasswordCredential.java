/*
 * Stand-in for javax.wbem.client.PasswordCredential of the JSR 48 WBEM API (SBLIM CIM Client for Java):
 * the password a client logs in with.
 */
package javax.wbem.client;

public class PasswordCredential {

    private final String password;

    public PasswordCredential(String password) {
        this.password = password;
    }
}
