package com.melrinia.cashdesk.android.core.documents.purchase_invoices

import java.math.BigDecimal

/**
 * A purchase invoice: goods received from a contractor, with the sums at purchase and selling
 * prices. acceptedWithDifference is set when what was received differs from the linked order.
 */
data class PurchaseInvoice(
    var id: Long? = null,
    val organizationId: String? = null,
    val tradeObjectId: String? = null,
    val documentDate: Long = System.currentTimeMillis(),
    var status: PurchaseInvoiceDocumentStatus? = null,
    val documentNumber: String? = null,
    val responsiblePerson: String? = null,
    var description: String? = null,
    val relatedDocuments: List<RelatedDocument>? = null,
    val contractorId: Long? = null,
    var acceptedWithDifference: Boolean? = null,
    var purchaseAmount: BigDecimal? = null,
    var sellingAmount: BigDecimal? = null,
    val automatically: Boolean? = null
)
