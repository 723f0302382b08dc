package com.melrinia.cashdesk.android.core.documents.displacement_document

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument

/**
 * A transfer of goods from one trade object to another: who sent it and who accepted it on the
 * receiving side.
 */
data class DisplacementDocument(
    var id: Long? = null,
    val organizationId: String? = null,
    val tradeObjectIdFrom: String? = null,
    val tradeObjectIdTo: String? = null,
    val documentNumber: String? = null,
    val documentDate: Long = System.currentTimeMillis(),
    var status: DisplacementDocumentStatus? = null,
    val responsibleUserId: Long? = null,
    val responsiblePerson: String? = null,
    var description: String? = null,
    val acceptedUserId: Long? = null,
    val acceptedPerson: String? = null,
    val relatedDocuments: List<RelatedDocument>? = null
)
