// Stand-in for the Vanstone POS SDK JNI class com.vanstone.trans.api.jni.C, which no registry serves.
// Only its two pure conversions are called: an int to and from a 4-byte little-endian C long.
package com.vanstone.trans.api.jni;

import com.vanstone.utils.CommonConvert;

public final class C {

    private C() {
    }

    public static void int2lArry(byte[] dest, int value) {
        System.arraycopy(CommonConvert.intToBytes(value), 0, dest, 0, 4);
    }

    public static int lArry2int(byte[] src) {
        return CommonConvert.bytesToInt(src);
    }
}
