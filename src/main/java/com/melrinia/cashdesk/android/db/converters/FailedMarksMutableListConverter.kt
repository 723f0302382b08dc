/*
 * Room converters that keep a list of MarkCheck as JSON text; a null list and a NULL column map to
 * each other.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.getGson
import com.google.gson.reflect.TypeToken

object FailedMarksMutableListConverter {

    /**
     * Null elements are dropped on read, so a stored array holding one check and one null reads
     * back as a single item.
     */
    @TypeConverter
    @JvmStatic
    fun toMarkCheckList(json: String?): List<MarkCheck>? {
        if (json != null) {
            return (LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, MarkCheck::class.java),
                getGson(),
                json
            ) as List<MarkCheck?>?)?.filterNotNull()
        }
        return null
    }

    /** A null list is stored as SQL NULL. */
    @TypeConverter
    @JvmStatic
    fun fromMarkCheckList(list: List<MarkCheck?>?): String? = list?.let { getGson().toJson(it) }
}
