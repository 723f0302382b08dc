/*
 * Checked exception that carries a numeric failure code in the public final code field and sets no
 * message.
 */
package com.welbera.bluetooth.exception;

public class CommException extends Exception {
    public final int code;

    public CommException(int code) {

        super();
        this.code = code;
    }


}
