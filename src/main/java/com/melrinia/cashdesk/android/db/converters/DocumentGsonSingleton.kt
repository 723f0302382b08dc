/*
 * Holds one Gson with adapters registered for DocumentStatus and DocumentType. lazy builds it
 * once, synchronized, on first access, and every later access gets that same instance.
 */
package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.google.gson.GsonBuilder

object DocumentGsonSingleton {

    val DocumentGson by lazy {
        GsonBuilder()
            .registerTypeAdapter(DocumentStatus::class.java, DocumentStatusDeserializer())
            .registerTypeAdapter(DocumentType::class.java, DocumentTypeDeserializer())
            .create()
    }

}
