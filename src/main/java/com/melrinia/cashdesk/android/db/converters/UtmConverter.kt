package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.utm.Utm

object UtmConverter {

    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): Utm? {
        // Gson returns null for a null or empty string, so an empty column reads as a null Utm;
        // malformed JSON throws instead.
        return gson.fromJson(value, Utm::class.java)
    }

    /** The same reading as [fromString], under the name the receipts DAO uses. */
    @JvmStatic
    fun toUtm(value: String?): Utm? = fromString(value)

    @TypeConverter
    @JvmStatic
    fun fromUtm(value: Utm?): String? = value?.let { gson.toJson(it) }
}
