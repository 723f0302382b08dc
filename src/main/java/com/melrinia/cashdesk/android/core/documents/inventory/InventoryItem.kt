package com.melrinia.cashdesk.android.core.documents.inventory

import java.math.BigDecimal

/**
 * A row of a stocktaking: the good, the counted quantity at purchase price, the balance the
 * books show and the variance between them.
 */
data class InventoryItem(
    val id: Long? = null,
    val documentId: Long? = null,
    val nomenclatureId: Long? = null,
    var name: String? = null,
    val vendorCode: String? = null,
    val barcode: String? = null,
    val unitCode: Long? = null,
    var quantity: BigDecimal? = null,
    val purchasePrice: BigDecimal? = null,
    var amount: BigDecimal? = null,
    var actualBalance: BigDecimal? = null,
    val variance: BigDecimal? = null,
    val isWeight: Boolean = false
)
