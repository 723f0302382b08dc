/*
 * Reads a status column by passing its text to getGson() as JSON rather than looking up the enum
 * by name; a null column stays null.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus
import com.melrinia.cashdesk.android.core.getGson

object NomenclatureStatusConverter {

    @TypeConverter
    @JvmStatic
    fun toNomenclatureStatus(ns: String?): NomenclatureStatus? {
        return ns?.let { getGson().fromJson(ns, NomenclatureStatus::class.java) }
    }

}
