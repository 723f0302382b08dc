package com.melrinia.cashdesk.android.core.documents.new_upd

/** A document received through electronic document interchange, with its parsed content. */
data class EdiDocument<T>(
    val id: Long? = null,
    val content: T? = null
)
