package com.melrinia.cashdesk.android.core.documents.new_upd.content.product

import java.math.BigDecimal

/** A good listed in a universal transfer document, with its quantity and unit of measure. */
data class EdiUniversalTransferDocumentContentProduct(
    val name: String? = null,
    val quantity: BigDecimal? = null,
    val unitOfMeasure: UnitOfMeasure? = null,
    var uuid: String? = null
) {
    /** A unit of measure by its OKEI code (166 kilogram, 163 gram, ...). */
    data class UnitOfMeasure(
        val unitCode: Long,
        val name: String? = null
    )
}
