/*
 * Byte codes for where text sits relative to a barcode; BOTH (0x03) is the bitwise union of above
 * (0x01) and below (0x02).
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public enum HR1Position {
    NOT_PRINTED((byte) 0x00),
    ABOVE_THE_BAR_CODE((byte) 0x01),
    BELOW_THE_BAR_CODE((byte) 0x02),
    BOTH((byte) 0x03);

    public final byte code;

    private HR1Position(int code) {
        this.code = (byte) code;
    }
}
