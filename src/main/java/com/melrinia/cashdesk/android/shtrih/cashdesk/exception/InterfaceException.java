/*
 * KkmException subtype carrying only a message; InvalidLrcException extends it.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

public class InterfaceException extends KkmException {

    public InterfaceException(String message) {
        super(message);
    }
}
