package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.TextLine
import java.lang.reflect.Type

/**
 * Line is sealed and its JSON carries no type tag, so the subclass is told by its fields: a
 * picture means an image line, a value with a barcode type a barcode line, anything else a text
 * line.
 */
class LineDeserializer : JsonDeserializer<Line?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Line? {
        if (json == null || json.isJsonNull || !json.isJsonObject) return null
        val jsonObject = json.asJsonObject
        return when {
            jsonObject.has("picture") -> context.deserialize<ImageLine>(jsonObject, ImageLine::class.java)
            jsonObject.has("value") && jsonObject.has("type") -> context.deserialize<BarcodeLine>(jsonObject, BarcodeLine::class.java)
            else -> context.deserialize<TextLine>(jsonObject, TextLine::class.java)
        }
    }
}
