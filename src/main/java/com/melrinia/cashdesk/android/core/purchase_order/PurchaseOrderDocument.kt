package com.melrinia.cashdesk.android.core.purchase_order

import java.math.BigDecimal

/**
 * A purchase order as the server exchanges it: number and date, status, who is responsible, the
 * total, visibility, a description, and when it was created and last changed.
 */
data class PurchaseOrderDocument(
    val id: Long = 0,
    val organizationId: String?,
    val tradeObjectId: String?,
    val documentNumber: String? = null,
    val documentDate: Long,
    val status: PurchaseOrderDocumentStatus?,
    val responsibleUserId: Long? = null,
    val responsiblePerson: String? = null,
    val amount: BigDecimal = BigDecimal.ZERO,
    val visible: Boolean? = true,
    val description: String? = null,
    val created: Long? = null,
    val changed: Long? = null
)
