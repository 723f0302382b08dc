package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

/** What a price tag of a good shows: the shop, the good, its barcode and selling price. */
data class NomenclaturePriceInfo(
    val tradeObjectName: String?,
    val nomenclatureName: String?,
    val barcode: String?,
    val sellingPrice: BigDecimal?
)
