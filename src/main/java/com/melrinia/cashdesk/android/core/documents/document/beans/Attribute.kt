package com.melrinia.cashdesk.android.core.documents.document.beans

/** A named value attached to an accounting document. */
data class Attribute(
    val name: String?,
    val value: String?
)
