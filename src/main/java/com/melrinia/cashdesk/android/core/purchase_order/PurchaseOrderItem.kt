package com.melrinia.cashdesk.android.core.purchase_order

import java.math.BigDecimal

/** One line of a purchase order: the good (id, name, vendor code, barcode, unit), its purchase price, quantity and amount. */
data class PurchaseOrderItem(
    val id: Long = 0,
    var documentId: Long,
    val nomenclatureId: Long,
    val name: String?,
    val vendorCode: String? = null,
    val barcode: String? = null,
    val unitCode: Long? = null,
    val purchasePrice: BigDecimal?,
    val quantity: BigDecimal?,
    val amount: BigDecimal?
)
