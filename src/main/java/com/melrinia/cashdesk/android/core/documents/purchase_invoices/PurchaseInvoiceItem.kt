package com.melrinia.cashdesk.android.core.documents.purchase_invoices

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/** A row of a purchase invoice: the good, how much came and is left to come, prices and VAT. */
data class PurchaseInvoiceItem(
    var uuid: String?,
    var quantity: BigDecimal?,
    val vatId: String?,
    val vatAmount: BigDecimal?,
    val remainQuantity: BigDecimal?,
    var name: String?,
    val vatValue: Long?,
    val validEndTime: Long?,
    val id: Long?,
    val documentId: Long?,
    val nomenclatureId: Long?,
    val vendorCode: String?,
    val barcode: String?,
    val unitCode: String?,
    val purchasePrice: BigDecimal?,
    val sellingPrice: BigDecimal?,
    var amount: BigDecimal?,
    val currencyCode: String?,
    val nomenclatureFeatures: List<NomenclatureFeature>?
)
