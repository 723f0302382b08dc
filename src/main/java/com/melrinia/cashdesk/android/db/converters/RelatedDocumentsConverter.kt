/*
 * Reads a JSON text column as a list of RelatedDocument. A null column gives null. Otherwise
 * LoginUtils.fromJson parses a typed list, and null elements are dropped, so an array of two with
 * one null gives one item.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.melrinia.cashdesk.android.core.getGson
import com.google.gson.reflect.TypeToken

object RelatedDocumentsConverter {
    @TypeConverter
    @JvmStatic
    fun toRelatedDocumentList(json: String?): List<RelatedDocument>? {
        return if (json != null) {
            (LoginUtils.fromJson(
                TypeToken.getParameterized(List::class.java, RelatedDocument::class.java),
                getGson(),
                json
            ) as List<RelatedDocument?>?)?.filterNotNull()
        } else null
    }
}
