package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

/**
 * A parameter out of its bounds. Without a message only subclasses and this package can construct it.
 */
public class ValidateException extends KkmException {
    protected ValidateException() {
        super((String) null);
    }

    public ValidateException(String message) {
        super(message);
    }
}
