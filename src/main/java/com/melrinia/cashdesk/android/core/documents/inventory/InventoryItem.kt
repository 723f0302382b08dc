package com.melrinia.cashdesk.android.core.documents.inventory

import java.math.BigDecimal

/** A row of a stocktaking: the good and the counted quantity at purchase price. */
data class InventoryItem(
    val id: Long? = null,
    val documentId: Long? = null,
    val nomenclatureId: Long? = null,
    val name: String? = null,
    val vendorCode: String? = null,
    val barcode: String? = null,
    val unitCode: Long? = null,
    var quantity: BigDecimal? = null,
    val purchasePrice: BigDecimal? = null,
    var amount: BigDecimal? = null
)
