package com.melrinia.cashdesk.hardware.port.exception;

/**
 * The device answered with an error code that has no ErrorCode constant.
 */
public class UnknownErrorCodeException extends RuntimeException {

    public UnknownErrorCodeException(String message) {
        super(message);
    }
}
