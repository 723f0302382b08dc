/*
 * Reads a column into one RouteSheetDocument by parsing its JSON with getGson(); the parameter is
 * non-null, so only non-null column text is accepted.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.getGson

object RouteSheetConverter {

    @TypeConverter
    @JvmStatic
    fun toRouteSheetDocument(value: String): RouteSheetDocument {
        return getGson().fromJson(value, RouteSheetDocument::class.java)
    }

}
