// Stand-in for com.imagealgorithmlab.barcode.SymbologyData of the imagealgorithmlab camera
// barcode decoder SDK, which no registry serves: one decoded barcode.
package com.imagealgorithmlab.barcode;

public class SymbologyData {

    private final byte[] data;

    public SymbologyData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return data == null ? 0 : data.length;
    }
}
