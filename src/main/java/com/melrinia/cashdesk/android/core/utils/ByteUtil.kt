package com.melrinia.cashdesk.android.core.utils

/** Bit operations on flag masks. */
object ByteUtil {

    /** [value] with the flag [bit] (a value with its one bit set, as TaxSystem.code gives it) set. */
    @JvmStatic
    fun setBit(value: Int, bit: Int): Int = value or bit
}
