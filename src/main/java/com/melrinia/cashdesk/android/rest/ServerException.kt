package com.melrinia.cashdesk.android.rest

/** The backend answered with a non-2xx HTTP code. */
class ServerException(val code: Int, message: String? = null) : Exception(message ?: "HTTP $code")
