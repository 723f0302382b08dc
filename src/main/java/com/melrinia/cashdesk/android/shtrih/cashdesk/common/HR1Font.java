/*
 * Maps the two fonts, standard and compressed, to their byte codes.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public enum HR1Font {
    STANDARD((byte) 0x00),
    COMPRESSED((byte) 0x01);

    public final byte code;

    private HR1Font(int code) {
        this.code = (byte) code;
    }
}
