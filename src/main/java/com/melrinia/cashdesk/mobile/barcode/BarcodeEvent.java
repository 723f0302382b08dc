/*
 * Wraps a scanned barcode together with where it came from (a hardware scanner or the camera), and
 * strips one leading GS control character in the constructor.
 */
package com.melrinia.cashdesk.mobile.barcode;

public class BarcodeEvent {

    public enum Source {
        SCANNER, CAMERA;
    }

    private String barcode;
    private Source source;

    /**
     * barcode must not be null, because startsWith on null throws NullPointerException.
     */
    public BarcodeEvent(String barcode, Source source) {
        // Drop a leading GS (group separator) character
        if (barcode.startsWith("\u001d")) {
            this.barcode = barcode.substring(1);
        } else {
            this.barcode = barcode;
        }
        this.source = source;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
