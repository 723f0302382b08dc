package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import java.math.BigDecimal

/** A purchase order in the EDI dashboard: its supplier, delivery date, total, whether it is a global order, and its status. */
data class GlobalPurchaseOrderWithConversion(
    val providerId: String? = null,
    val deliveryDate: Long? = null,
    val totalAmount: BigDecimal? = null,
    val orderType: GlobalPurchaseOrderType? = null,
    val status: PurchaseOrderDocumentStatus? = null
)
