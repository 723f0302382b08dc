/*
 * CommException fixed at code -201; BlueKeypos throws it when an exchange starts while its state
 * flag is not 0.
 */
package com.welbera.bluetooth.exception;

public class StateException extends CommException {
    public StateException() {
        super(-201);
    }
}
