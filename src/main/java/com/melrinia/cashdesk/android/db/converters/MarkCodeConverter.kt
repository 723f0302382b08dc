package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo
import com.melrinia.cashdesk.android.core.gson

/**
 * Keeps a mark code's marking-system answer as JSON in the mark_code_info column; null stays null.
 */
class MarkCodeConverter {

    @TypeConverter
    fun toMarkCodeCzInfo(info: MarkCodeCzInfo?): String? = info?.let { gson.toJson(it) }

    @TypeConverter
    fun fromMarkCodeCzInfo(value: String?): MarkCodeCzInfo? = gson.fromJson(value, MarkCodeCzInfo::class.java)
}
