package com.melrinia.cashdesk.android.core.beans

/** A reference-book entry sent to the server for the organization. */
data class ReferenceRequest<T>(
    val organizationId: String?,
    val data: T
)
