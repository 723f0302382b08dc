/*
 * Room readers that turn JSON text columns back into lists of attributes, document items and
 * history records. Each reader returns null for a null column. Otherwise LoginUtils.fromJson
 * parses the text as a List of the element type, built with TypeToken.getParameterized, and null
 * elements are then dropped. For example, a parsed list of three with one null yields two.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord
import com.melrinia.cashdesk.android.core.getGson
import com.google.gson.reflect.TypeToken

object DocumentConverter {
    @TypeConverter
    @JvmStatic
    fun toAttributeList(json: String?): List<Attribute>? {
        return if (json != null) {
            (LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, Attribute::class.java),
                getGson(),
                json
            ) as List<Attribute?>?)?.filterNotNull()
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun toDocumentItemList(im: String?): List<DocumentItem>? {
        // When the parse result is null, the safe call passes it through as null instead of an
        // empty list.
        return if (im != null) {
            (LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, DocumentItem::class.java),
                getGson(),
                im
            ) as List<DocumentItem?>?)?.filterNotNull()
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun toHistoryRecordList(im: String?): List<HistoryRecord>? {
        return if (im != null) {
            (LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, HistoryRecord::class.java),
                getGson(),
                im
            ) as List<HistoryRecord?>?)?.filterNotNull()
        } else null
    }
}
