package com.melrinia.cashdesk.android.core.documents

/** An accounting or route document with its positions, as the server sends and takes them. */
data class DocumentContainer<D, I>(
    val document: D,
    var items: List<I>
)
