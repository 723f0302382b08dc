package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import java.lang.reflect.Type

/**
 * Reads a document type by constant name, ignoring case; an unknown name reads as null instead of
 * failing the whole document.
 */
class DocumentTypeDeserializer : JsonDeserializer<DocumentType?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DocumentType? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val text = json.asString
        return DocumentType.values().firstOrNull { it.name.equals(text, ignoreCase = true) }
    }
}
