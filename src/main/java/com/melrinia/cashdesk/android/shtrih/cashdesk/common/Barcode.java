/*
 * Lists barcode symbologies with the one-byte type code sent to the device. The codes are not
 * contiguous: no constant uses 0x09, which falls between CODE128 and PDF417.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

public enum Barcode {
    UPC_A((byte) 0x00),
    UPC_E((byte) 0x01),
    EAN13((byte) 0x02),
    EAN8((byte) 0x03),
    CODE39((byte) 0x04),
    ITF((byte) 0x05),
    CODABAR((byte) 0x06),
    CODE93((byte) 0x07),
    CODE128((byte) 0x08),
    PDF417((byte) 0x0A),
    GS1_DATABAR_OMIDIRECTIONAL((byte) 0x0B),
    GS1_DATABAR_TRUNCATED((byte) 0x0C),
    GS1_DATABAR_LIMITED((byte) 0x0D),
    GS1_DATABAR_EXPANDED((byte) 0x0E),
    GS1_DATABAR_STACKED((byte) 0x0F),
    GS1_DATABAR_STACKED_OMIDIRECTIONAL((byte) 0x10),
    GS1_DATABAR_EXPANDED_STACKED((byte) 0x11);

    public final byte code;

    /**
     * Each byte argument widens to int here and is narrowed back, so the stored code equals the
     * literal given.
     */
    private Barcode(int code) {
        this.code = (byte) code;
    }
}
