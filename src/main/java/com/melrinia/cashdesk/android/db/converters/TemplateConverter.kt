/*
 * Parses a JSON column into a Template with getGson(); a null column is passed to the parser
 * unchanged rather than checked here.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.beans.Template
import com.melrinia.cashdesk.android.core.getGson

object TemplateConverter {

    @TypeConverter
    @JvmStatic
    fun toTemplate(j: String?): Template? {
        return getGson().fromJson(j, Template::class.java)
    }
}
