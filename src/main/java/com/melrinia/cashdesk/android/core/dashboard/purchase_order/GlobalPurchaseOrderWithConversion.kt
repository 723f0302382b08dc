package com.melrinia.cashdesk.android.core.dashboard.purchase_order

import java.math.BigDecimal

/** A purchase order in the EDI dashboard: its supplier, delivery date, total and whether it is a global order. */
data class GlobalPurchaseOrderWithConversion(
    val providerId: String? = null,
    val deliveryDate: Long? = null,
    val totalAmount: BigDecimal? = null,
    val orderType: GlobalPurchaseOrderType? = null
)
