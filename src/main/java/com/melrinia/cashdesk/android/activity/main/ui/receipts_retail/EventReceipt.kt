/*
 * Bundles a receipt container with its event action type and a nullable index.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

data class EventReceipt(
        val receipt: ReceiptContainerEntity,
        val receiptEventActionType: ReceiptEventActionType,
        val index: Int?
)
