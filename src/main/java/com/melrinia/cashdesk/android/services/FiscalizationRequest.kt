/*
 * Bundles a ReceiptContainerEntity with its FiscalizationInfo under an operation id.
 */
package com.melrinia.cashdesk.android.services

import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import java.util.UUID

data class FiscalizationRequest(
    val operationId: String,
    val receipt: ReceiptContainerEntity,
    val fiscalizationResult: FiscalizationInfo
) {
    /**
     * Omitting the id produces a fresh random UUID string, so two requests built from the same
     * receipt and info are still unequal.
     */
    constructor(receipt: ReceiptContainerEntity, fiscalizationResult: FiscalizationInfo) :
        this(UUID.randomUUID().toString(), receipt, fiscalizationResult)
}
