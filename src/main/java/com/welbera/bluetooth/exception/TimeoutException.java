/*
 * CommException fixed at code -601; BlueKeypos throws it when receive fails with the message "read
 * timeout".
 */
package com.welbera.bluetooth.exception;

public class TimeoutException extends CommException {
    public TimeoutException() {
        super(-601);
    }
}
