package com.melrinia.cashdesk.android.rest.bean

/** Error body the backend sends with a non-2xx answer. */
data class ErrorInfo(
    val message: String = "",
    val code: Int? = null
)
