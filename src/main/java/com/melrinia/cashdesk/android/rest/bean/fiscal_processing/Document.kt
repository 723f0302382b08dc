package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

/** A document the fiscal-processing service hands out for registration: its id and the [request] to register (a receipt). */
data class Document<T>(
    val id: Long? = null,
    val request: T
)
