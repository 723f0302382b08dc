package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType

/** Reads a document type by constant name, ignoring case (null when unknown). */
class DocumentTypeDeserializer : EnumByNameDeserializer<DocumentType>(DocumentType.values())
