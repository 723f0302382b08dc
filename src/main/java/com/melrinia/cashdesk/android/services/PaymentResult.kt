/*
 * Outcome for an operation id: a success flag, an optional receipt container and an optional error
 * message.
 */
package com.melrinia.cashdesk.android.services

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class PaymentResult(
    val operationId: String,
    val success: Boolean,
    val receiptContainerEntity: ReceiptContainerEntity?,
    val errorMessage: String?
)
