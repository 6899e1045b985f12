/*
 * Part of the stand-in for the JSR 48 WBEM API: the wire encoding that the client replacement,
 * the listener replacement and the CIM server stand-in (stubs/cimserver) share. A request, an
 * answer or an indication is the Java serialization of the javax.cim values, in an HTTP(S) POST body.
 */
package javax.wbem;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public final class Wire {

    private Wire() {
    }

    /** POSTs the object on the connection and returns the object that comes back. */
    public static Object post(URLConnection connection, Object body) throws IOException {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-java-serialized-object");
        // one connection a request: a listener on the port may have been stopped and started anew
        connection.setRequestProperty("Connection", "close");
        try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
            out.writeObject(body);
        }
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        }
    }

    /** Reads the object an exchange carries. */
    public static Object read(HttpExchange exchange) throws IOException {
        return read(exchange.getRequestBody());
    }

    /** Answers an exchange with the object. */
    public static void answer(HttpExchange exchange, Object body) throws IOException {
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody(); ObjectOutputStream objects = new ObjectOutputStream(out)) {
            objects.writeObject(body);
        }
    }

    private static Object read(InputStream in) throws IOException {
        try {
            return new ObjectInputStream(in).readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
