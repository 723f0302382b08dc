/*
 * Thrown by ByteUtils.checkLrc when the checksum byte does not match.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.exception;

public class InvalidLrcException extends InterfaceException {

    public InvalidLrcException() {
        super("Некорректная контрольная сумма");
    }
}
