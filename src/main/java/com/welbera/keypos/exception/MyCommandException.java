/*
 * Checked exception that carries an integer result code in a final field.
 */
package com.welbera.keypos.exception;

public class MyCommandException extends Exception {

    public final int code;

    public MyCommandException(int code) {
        this.code = code;
    }
}
