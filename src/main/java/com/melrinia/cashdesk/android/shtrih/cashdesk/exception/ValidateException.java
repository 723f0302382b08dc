package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

/**
 * The message is null. Only subclasses and this package can construct it.
 */
public class ValidateException extends KkmException {
    protected ValidateException() {
        super((String) null);
    }
}
