/*
 * Stand-in for SBLIM CIM Client's org.sblim.cimclient.internal.http.BASE64Encoder, which no
 * registry here serves: standard Base64 text, handed on to java.util.Base64.
 */
package org.sblim.cimclient.internal.http;

import java.util.Base64;

public class BASE64Encoder {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
