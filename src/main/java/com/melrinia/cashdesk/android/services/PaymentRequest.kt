/*
 * Wraps one receipt container under an operation id; the secondary constructor draws a random
 * UUID.
 */
package com.melrinia.cashdesk.android.services

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.UUID

data class PaymentRequest(val operationId: String, val receipt: ReceiptContainerEntity) {
    constructor(receipt: ReceiptContainerEntity) : this(UUID.randomUUID().toString(), receipt)
}
