/*
 * Formats byte arrays as hex text for log lines by delegating to HexUtil.
 */
package com.dorrania.skypos.usb;

import com.payneteasy.tlv.HexUtil;

class LogUtils {

    public LogUtils() {}

    public static String toHex(byte[] bytes) {
        return HexUtil.toHexString(bytes);
    }
}
