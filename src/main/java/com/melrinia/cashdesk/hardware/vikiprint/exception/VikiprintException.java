package com.melrinia.cashdesk.hardware.vikiprint.exception;

/**
 * A failure in the exchange with the cash register.
 */
public class VikiprintException extends RuntimeException {

    public VikiprintException(String message) {
        super(message);
    }
}
