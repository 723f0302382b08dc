package com.melrinia.cashdesk.android.core.documents.displacement_document

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import java.math.BigDecimal

/** A row of a transfer: the good, how much was sent, accepted and is left, at purchase price. */
data class DisplacementItem(
    var id: Long? = null,
    var documentId: Long? = null,
    val nomenclatureId: Long? = null,
    var name: String? = null,
    val vendorCode: String? = null,
    val barcode: String? = null,
    val unitCode: Long? = null,
    val purchasePrice: BigDecimal? = null,
    var quantity: BigDecimal? = null,
    var amount: BigDecimal? = null,
    val nomenclatureFeatures: List<NomenclatureFeature>? = null,
    var acceptedQuantity: BigDecimal? = null,
    val remainQuantity: BigDecimal? = null
)
