package com.melrinia.cashdesk.android.core.documents.inventory

import java.math.BigDecimal

/** A stocktaking of a trade object, with the counted sum at purchase prices. */
data class InventoryDocument(
    var id: Long? = null,
    val organizationId: String? = null,
    val tradeObjectId: String? = null,
    val documentNumber: String? = null,
    val documentDate: Long = System.currentTimeMillis(),
    var status: InventoryDocumentStatus? = null,
    val responsibleUserId: Long? = null,
    val responsiblePerson: String? = null,
    var amount: BigDecimal? = null,
    val visible: Boolean? = null,
    var description: String? = null,
    val created: Long? = null,
    val changed: Long? = null,
    var isSent: Boolean = false
)
