/*
 * Stand-in for javax.wbem.client.WBEMClient of the JSR 48 WBEM API (SBLIM CIM Client for Java),
 * which no registry here serves. It sends each operation to the scheme, host and port given to
 * initialize(), in the encoding of javax.wbem.Wire, and returns what the CIM server answers; a
 * server error comes back as WBEMException. Like SBLIM's default configuration, it does not
 * verify the server's certificate.
 */
package javax.wbem.client;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import javax.cim.CIMArgument;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.Wire;

/**
 * Each operation here is one round trip that carries back the whole result, and the flags and
 * property lists the operations take are never sent, unlike SBLIM, which passes them to the CIM
 * server.
 */
public class WBEMClient {

    private static final SSLContext TRUST_ALL = trustAll();

    private URL cimom;

    public void initialize(CIMObjectPath path, Subject subject, Locale[] locales) throws Exception {
        // The Subject and locales are ignored here, so no user or password reaches the server; the
        // SBLIM client logs in with the Subject's credentials.
        cimom = new URL(path.getScheme() + "://" + path.getHost() + ":" + path.getPort() + "/cimom");
    }

    public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, boolean deep, boolean localOnly,
            boolean includeClassOrigin, String[] propertyList) throws WBEMException {
        return iterator((CIMInstance[]) call("enumerateInstances", path));
    }

    public CloseableIterator<CIMObjectPath> enumerateInstanceNames(CIMObjectPath path) throws WBEMException {
        return iterator((CIMObjectPath[]) call("enumerateInstanceNames", path));
    }

    public CIMInstance getInstance(CIMObjectPath path, boolean localOnly, boolean includeClassOrigin,
            String[] propertyList) throws WBEMException {
        return (CIMInstance) call("getInstance", path);
    }

    public CIMObjectPath createInstance(CIMInstance instance) throws WBEMException {
        return (CIMObjectPath) call("createInstance", instance);
    }

    public void deleteInstance(CIMObjectPath path) throws WBEMException {
        call("deleteInstance", path);
    }

    /**
     * Fills outArgs (where given) with the method's out-arguments and returns its return value. A null
     * in-argument has no name to be sent under and is refused.
     */
    public Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs,
            CIMArgument<?>[] outArgs) throws WBEMException {
        if (inArgs != null && Arrays.asList(inArgs).contains(null)) {
            throw new WBEMException(WBEMException.CIM_ERR_INVALID_PARAMETER, "null in-argument to " + methodName);
        }
        Object[] answer = (Object[]) call("invokeMethod", path, methodName, inArgs);
        CIMArgument<?>[] returned = (CIMArgument<?>[]) answer[1];
        for (int i = 0; outArgs != null && i < Math.min(outArgs.length, returned.length); i++) {
            outArgs[i] = returned[i];
        }
        return answer[0];
    }

    private Object call(Object... request) throws WBEMException {
        Object answer;
        try {
            URLConnection connection = cimom.openConnection();
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(TRUST_ALL.getSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier((host, session) -> true);
            }
            answer = Wire.post(connection, request);
        } catch (IOException e) {
            throw new WBEMException(WBEMException.CIM_ERR_FAILED, "CIM server not reached: " + e);
        }
        if (answer instanceof WBEMException) {
            WBEMException error = (WBEMException) answer;
            throw new WBEMException(error.getID(), error.getMessage());
        }
        return answer;
    }

    private static SSLContext trustAll() {
        TrustManager trustAll = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] { trustAll }, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> CloseableIterator<E> iterator(E[] elements) {
        final Iterator<E> it = Arrays.asList(elements).iterator();
        return new CloseableIterator<E>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public E next() {
                return it.next();
            }

            // This stub has nothing to release, while in SBLIM close ends the enumeration and
            // frees its connection.
            public void close() {
            }
        };
    }
}
