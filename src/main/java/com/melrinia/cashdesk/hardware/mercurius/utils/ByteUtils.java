package com.melrinia.cashdesk.hardware.mercurius.utils;

public class ByteUtils {

    /**
     * The low size bytes of value; with bigEndian the most significant byte comes first, so 0x0102
     * with size 2 gives 01 02, otherwise 02 01.
     */
    public static byte[] intToBytes(int value, int size, boolean bigEndian) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            byte b = (byte) (value >> (i * 8));
            if (bigEndian) {
                bytes[size - 1 - i] = b;
            } else {
                bytes[i] = b;
            }
        }
        return bytes;
    }

    private ByteUtils() {
    }
}
