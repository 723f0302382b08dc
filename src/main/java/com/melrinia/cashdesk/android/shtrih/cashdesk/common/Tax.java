package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

/**
 * Tax group byte of a sale, return or receipt closing; 0 means no tax.
 */
public enum Tax {
    NONE((byte) 0x00);

    public final byte code;

    private Tax(int code) {
        this.code = (byte) code;
    }
}
