package com.melrinia.cashdesk.android.core.utils

/** Conversions between hexadecimal text and bytes for images and codes sent to devices. */
object BitmapConvertUtils {

    /**
     * The bytes written as hexadecimal text, two digits a byte ("0A1F" gives 0x0A, 0x1F); spaces
     * are ignored, an odd last digit is dropped. Null or empty text gives no bytes.
     */
    @JvmStatic
    fun hexStringToBytes(hex: String?): ByteArray {
        if (hex.isNullOrEmpty()) return ByteArray(0)
        val clean = hex.filterNot { it.isWhitespace() }
        val result = ByteArray(clean.length / 2)
        for (i in result.indices) {
            result[i] = clean.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return result
    }
}
