// Stand-in for the Vanstone POS SDK class com.vanstone.utils.ByteUtils, which no registry serves.
package com.vanstone.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** C memcpy: copies len bytes of src from srcOff into dest at destOff. */
    public static void memcpy(byte[] dest, int destOff, byte[] src, int srcOff, int len) {
        System.arraycopy(src, srcOff, dest, destOff, len);
    }
}
