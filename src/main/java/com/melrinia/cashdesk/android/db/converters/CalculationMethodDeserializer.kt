package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import java.lang.reflect.Type

/**
 * Reads a calculation method stored as its constant name, its numeric code or its description;
 * anything else reads as null.
 */
class CalculationMethodDeserializer : JsonDeserializer<CalculationMethod?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CalculationMethod? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return CalculationMethod.fromCode(primitive.asInt)
        val text = primitive.asString
        return CalculationMethod.values().firstOrNull { it.name == text }
            ?: text.toIntOrNull()?.let { CalculationMethod.fromCode(it) }
            ?: CalculationMethod.fromDescription(text)
    }
}
