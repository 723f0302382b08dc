package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.toJson
import java.math.BigInteger

object BigIntegerConverter {

    /**
     * Null is stored as an empty string; toJson falling back to null uses toString.
     */
    @TypeConverter
    @JvmStatic
    fun fromBigInteger(bigInteger: BigInteger?) = bigInteger?.let {
            it.toJson() ?: it.toString()
        } ?: ""

    /** Reads back what fromBigInteger wrote; the empty text of a null value reads as null. */
    @TypeConverter
    @JvmStatic
    fun toBigInteger(value: String?): BigInteger? =
        value?.trim()?.trim('"')?.takeIf { it.isNotEmpty() }?.let { BigInteger(it) }

}
