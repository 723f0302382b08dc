/*
 * Stores a list as JSON text and reads it back as a list of strings. A null list is written as the
 * empty string, and the empty string reads back as an empty list, so null becomes empty. Any other
 * text is parsed with String as the element type.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.toJson
import com.google.gson.reflect.TypeToken

object ListConverter {

    @TypeConverter
    @JvmStatic
    fun fromList(list: List<*>?) = list?.let { it.toJson()!! } ?: ""

    @TypeConverter
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toList(value: String): List<*> =
        if (value.isEmpty()) listOf<String>()
        else LoginUtils.fromJson(
            TypeToken.getParameterized(List::class.java, String::class.java),
            getGson(),
            value
        )
                as List<*>

}
