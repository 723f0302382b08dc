/*
 * Command exception fixed to code 0xfffffffe, which reads as -2 in an int.
 */
package com.welbera.keypos.exception;

public class InvalidStateException
        extends MyCommandException {
    public InvalidStateException() {
        super(0xfffffffe);
    }
}
