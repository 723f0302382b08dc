/*
 * Gives each print target or print option a byte flag, and every code is a single distinct bit.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public enum DocumentType {
    CONTROL_BAND((byte) 0x01),
    RECEIPT_BAND((byte) 0x02),
    SKID_DOCUMENT((byte) 0x04),
    SLIP_RECEIPT((byte) 0x08),
    LINE_FEED((byte) 0x40),
    DELAYED_PRINT((byte) 0x80);

    public final byte code;

    private DocumentType(int code) {
        this.code = (byte) code;
    }
}
