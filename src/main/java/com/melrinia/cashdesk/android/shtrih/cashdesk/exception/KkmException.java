/*
 * Unchecked base error of the register code, built from a message or a wrapped IOException.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

import java.io.IOException;

public class KkmException extends RuntimeException {
    public KkmException(String message) {
        super(message);
    }
    public KkmException(IOException e) {
        super(e);
    }
}
