/*
 * Converts maps to and from JSON text. mapToJsonString and jsonToMapChecked repeat the Room pair
 * without the TypeConverter annotation. A null map is written as the empty string, which reads
 * back as an empty map, so null becomes empty. Other text is parsed by getGson() as a raw Map.
 */
package com.melrinia.cashdesk.android.db.converters

import androidx.room.TypeConverter
import com.melrinia.cashdesk.android.core.getGson
import com.melrinia.cashdesk.android.core.toJson

object MapTypesConverter {

    @TypeConverter
    @JvmStatic
    fun mapToJson(value: Map<*, *>?): String = value?.let { it.toJson()!! } ?: ""

    @JvmStatic
    fun mapToJsonString(value: Map<*, *>?): String = value?.let { it.toJson()!! } ?: ""

    @TypeConverter
    @JvmStatic
    fun jsonToMap(value: String): Map<*, *> =
        if (value.isEmpty()) mapOf<String, String>()
        else {
            getGson().fromJson(value, Map::class.java)
        }

    @JvmStatic
    fun jsonToMapChecked(value: String): Map<*, *> =
        if (value.isEmpty()) mapOf<String, String>()
        else
            getGson().fromJson(value, Map::class.java)

}
