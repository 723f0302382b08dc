package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

/** The error body of the fiscal-processing service. */
data class ErrorEntity(
    val type: ErrorType? = null,
    val message: String? = null
)
