/*
 * Holds a two-byte prefix built from STX and code; narrowing the chars to bytes gives -1 and 6.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

/**
 * Collection of various driver constants.
 */
public class ProtocolConstants {
    public static final char STX = 0xFF;
    public static final char code = 0x06;
    public static final byte[] prefix = {(byte) STX, (byte) code};

    public ProtocolConstants() {
    }

}
