package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import java.lang.reflect.Type

/**
 * Reads a document status by constant name, ignoring case; an unknown name reads as null instead
 * of failing the whole document.
 */
class DocumentStatusDeserializer : JsonDeserializer<DocumentStatus?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentStatus? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val text = json.asString
        return DocumentStatus.values().firstOrNull { it.name.equals(text, ignoreCase = true) }
    }
}
