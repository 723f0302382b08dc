// Stand-in for the Vanstone POS SDK class com.vanstone.utils.CommonConvert, which no registry serves:
// conversions between Java values and the little-endian C layout of the terminal's records
// (short = 2 bytes, int and C long = 4 bytes, strings NUL-terminated in GBK).
package com.vanstone.utils;

import java.nio.charset.Charset;

public final class CommonConvert {

    private static final Charset CHARSET = charset();

    private CommonConvert() {
    }

    private static Charset charset() {
        try {
            return Charset.forName("GBK");
        } catch (RuntimeException e) {
            return Charset.forName("UTF-8");
        }
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static short bytesToShort(byte[] bytes) {
        return (short) bytesToInt(bytes);
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /** A C long is 4 bytes on the terminal. */
    public static byte[] longToBytes(long value) {
        return intToBytes((int) value);
    }

    public static long bytesToLong(byte[] bytes) {
        long value = 0;
        for (int i = Math.min(bytes.length, 8) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] StringToBytes(String value) {
        if (value == null) {
            return new byte[0];
        }
        return value.getBytes(CHARSET);
    }

    /** Reads up to the first NUL byte. */
    public static String BytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, CHARSET);
    }
}
