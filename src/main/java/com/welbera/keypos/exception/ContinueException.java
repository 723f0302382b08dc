/*
 * Exception that keeps its own copy of the given bytes. An empty array leaves data null.
 */
package com.welbera.keypos.exception;

public class ContinueException
        extends Exception {
    public byte[] data; // not final

    public ContinueException(byte[] bytes) {
        if (bytes.length > 0) {

            data = new byte[bytes.length];
            System.arraycopy(bytes, 0, data, 0, bytes.length);
        }
    }
}
