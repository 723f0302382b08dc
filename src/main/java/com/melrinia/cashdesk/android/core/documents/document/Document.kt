package com.melrinia.cashdesk.android.core.documents.document

import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument

/**
 * An accounting document of the general kind (supply, write-off, production, ...): where it is
 * made and for which trade object it is meant, its number, date and status, its rows, attributes
 * and history. isSent tells whether the server has it.
 */
data class Document(
    var id: Long? = null,
    val organizationId: String? = null,
    var tradeObjectId: String? = null,
    val receiverTradeObjectId: String? = null,
    val userId: Long? = null,
    val responsiblePerson: String? = null,
    val documentType: DocumentType? = null,
    val documentNumber: String? = null,
    var documentDate: Long = System.currentTimeMillis(),
    var status: DocumentStatus? = null,
    var note: String? = null,
    val contractorId: Long? = null,
    val automatically: Boolean? = null,
    val relatedDocuments: List<RelatedDocument>? = null,
    val attributes: List<Attribute>? = null,
    var items: List<DocumentItem>? = null,
    val histories: List<HistoryRecord>? = null,
    var isSent: Boolean = false
)
