/*
 * Holds one Gson with adapters registered for PaymentSubject, CalculationMethod and Line. It is
 * built lazily and synchronized on first access, and then shared by every caller.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.google.gson.GsonBuilder

object GsonSingleton {

    val receiptGson by lazy {
        GsonBuilder()
            .registerTypeAdapter(PaymentSubject::class.java, PaymentSubjectDeserializer())
            .registerTypeAdapter(CalculationMethod::class.java, CalculationMethodDeserializer())
            .registerTypeAdapter(Line::class.java, LineDeserializer())
            .create()
    }
}
