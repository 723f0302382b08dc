package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.getGson

/**
 * Stores a contractor's info as JSON text in the contractors table.
 */
class ContractorConverter {
    @TypeConverter
    fun toJson(contractor: Contractor): String = getGson().toJson(contractor)

    @TypeConverter
    fun fromJson(json: String): Contractor? = getGson().fromJson(json, Contractor::class.java)
}
