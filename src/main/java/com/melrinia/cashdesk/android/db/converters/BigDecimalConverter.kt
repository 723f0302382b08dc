/*
 * Stores a BigDecimal as its toString text and parses it back with its scale kept, so 1.50 stays
 * 1.50; null stays null.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import java.math.BigDecimal

object BigDecimalConverter {

    @TypeConverter
    @JvmStatic
    fun fromBigDecimal(b: BigDecimal?) = b?.toString()

    @TypeConverter
    @JvmStatic
    fun toBigDecimal(b: String?) = b?.let { BigDecimal(it) }

}
