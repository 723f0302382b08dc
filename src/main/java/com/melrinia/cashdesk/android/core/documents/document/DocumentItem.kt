package com.melrinia.cashdesk.android.core.documents.document

import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import java.math.BigDecimal

/**
 * A row of an accounting document. Rows of a supply document form a tree before they are sent:
 * pallets and boxes (additional holds "PALLET-..." or "BOX-...") and the goods in them, linked by
 * relatedId to the container's temporalId; a row made with temporalParentId or parentTemporalId (the
 * add-box and add-pallet screens) takes it as relatedId. The price a row is made with (the
 * app's writers give price) is its selling price, which the supply screens total.
 */
data class DocumentItem(
    var id: Long? = null,
    val documentId: Long? = null,
    var uuid: String? = null,
    var name: String? = null,
    val type: DocumentType? = null,
    val additional: String? = null,
    val temporalId: Long? = null,
    val temporalParentId: Long? = null,
    val parentTemporalId: Long? = null,
    val relatedId: Long? = temporalParentId ?: parentTemporalId,
    val parentId: Long? = null,
    var tradeObjectId: String? = null,
    var receiverTradeObjectId: String? = null,
    val destinationDocumentId: Long? = null,
    val nomenclatureId: Long? = null,
    val nomenclatureName: String? = null,
    var quantity: BigDecimal? = null,
    val price: BigDecimal? = null,
    val purchasePrice: BigDecimal? = null,
    val consumerPrice: BigDecimal? = null,
    val sellingPrice: BigDecimal? = price,
    var amount: BigDecimal? = null
)
