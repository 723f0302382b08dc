package com.melrinia.cashdesk.android.core.loyalty

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import java.math.BigDecimal

/**
 * A receipt or order position as the loyalty calculation sees it. discount is the percent the
 * applied loyalties give it; price is the price they leave.
 */
data class Position(
    val uid: String? = null,
    val nomenclatureId: Long? = null,
    val barcode: String? = null,
    val sku: String? = null,
    val name: String? = null,
    var price: BigDecimal = BigDecimal.ZERO,
    var priceDiscounted: BigDecimal = price,
    var quantity: BigDecimal = BigDecimal.ONE,
    var discount: BigDecimal? = null
) {
    companion object {
        /** The position of a receipt item, with the good's barcode and vendor code when known. */
        @JvmStatic
        fun convertToPosition(item: ReceiptItem, barcode: String? = null, sku: String? = null): Position =
            Position(
                uid = item.uid,
                nomenclatureId = item.nomenclatureId,
                barcode = barcode,
                sku = sku,
                name = item.name,
                price = item.origPrice,
                priceDiscounted = item.priceDiscounted,
                quantity = item.quantity
            )
    }
}
