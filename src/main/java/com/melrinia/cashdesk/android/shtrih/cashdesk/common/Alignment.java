/*
 * Maps each text alignment to the one-byte code carried in a device command.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public enum Alignment {
    LEFT((byte) 0x00),
    CENTER((byte) 0x01),
    RIGHT((byte) 0x02);

    public final byte code;

    private Alignment(int code) {
        this.code = (byte) code;
    }
}
