package com.melrinia.cashdesk.android.db.converters

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus

/** Reads a document status by constant name, ignoring case (null when unknown). */
class DocumentStatusDeserializer : EnumByNameDeserializer<DocumentStatus>(DocumentStatus.values())
