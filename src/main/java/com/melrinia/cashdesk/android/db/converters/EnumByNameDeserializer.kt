package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads an enum constant by name, ignoring case; an unknown name reads as null instead of failing
 * the whole document.
 */
open class EnumByNameDeserializer<T : Enum<T>>(private val constants: Array<T>) : JsonDeserializer<T?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val text = json.asString
        return constants.firstOrNull { it.name.equals(text, ignoreCase = true) }
    }
}
