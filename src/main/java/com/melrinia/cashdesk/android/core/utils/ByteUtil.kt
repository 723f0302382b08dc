package com.melrinia.cashdesk.android.core.utils

/** Bit operations on flag masks. */
object ByteUtil {

    /** [value] with bit [bit] (0 is the lowest) set. */
    @JvmStatic
    fun setBit(value: Int, bit: Int): Int = value or (1 shl bit)
}
