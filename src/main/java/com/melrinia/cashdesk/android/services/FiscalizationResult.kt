/*
 * Reports, per operation id, whether fiscalization succeeded, with an optional error message.
 */
package com.melrinia.cashdesk.android.services

data class FiscalizationResult(
    val operationId: String,
    val success: Boolean,
    val errorMessage: String?
)
