/*
 * Command exception fixed to code 0xffffffff, which reads as -1 in an int.
 */
package com.welbera.keypos.exception;

public class InvalidFrameException
        extends MyCommandException {
    public InvalidFrameException() {
        super(0xffffffff);
    }
}
