package com.melrinia.cashdesk.android.db.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import java.lang.reflect.Type

/**
 * Reads a payment subject stored either as its constant name or as its numeric code; an unknown
 * name reads as null.
 */
class PaymentSubjectDeserializer : JsonDeserializer<PaymentSubject?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PaymentSubject? {
        if (json == null || json.isJsonNull || !json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return PaymentSubject.fromCode(primitive.asInt)
        val text = primitive.asString
        return PaymentSubject.values().firstOrNull { it.name == text }
            ?: text.toIntOrNull()?.let { PaymentSubject.fromCode(it) }
    }
}
