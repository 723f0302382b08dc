package com.melrinia.cashdesk.android.core.documents.orders

/** One page of a paged list. */
data class Page<T>(
    val items: List<T>
)
