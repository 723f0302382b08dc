/*
 * Converts a byte array to an uppercase hexadecimal string, two characters per byte with the high
 * nibble first; a null array gives null.
 */
package com.dorrania.hexutils;

import androidx.annotation.Nullable;

public class HexUtils {

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    @Nullable
    public static String toHex(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes a negative byte 0..255, so byte -85 becomes 0xAB and indexes
            // 10 and 11 give "AB".
            int b = bytes[i] & 0xFF;
            chars[i * 2] = HEX_CHARS[b >>> 4];
            chars[i * 2 + 1] = HEX_CHARS[b & 0x0F];
        }
        return new String(chars).replaceAll("..(?=.)", "$0");
    }

}
