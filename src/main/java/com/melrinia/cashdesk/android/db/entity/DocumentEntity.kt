/*
 * Stores a whole document in one row: type, number, date, status, parties, contractor, related
 * documents, attributes, items and history. The list-valued fields are converted into single
 * columns rather than kept in child tables, and two flags mark whether the document has been sent
 * and whether it came from the server.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentStatus
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument

@Entity(
    tableName = "documents",
    indices = [Index(value = ["organization_id"])]
)
/**
 * Because items are a column, changing one line means writing the whole row back; an id of 0 on
 * insert lets Room assign a new one.
 */
data class DocumentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    var tradeObjectId: String?,
    @ColumnInfo(name = "receiver_trade_object_id")
    var receiverTradeObjectId: String? = null,
    @ColumnInfo(name = "user_id")
    val userId: Long?,
    @ColumnInfo(name = "responsible_person")
    val responsiblePerson: String?,
    @ColumnInfo(name = "document_type")
    val documentType: DocumentType?,
    @ColumnInfo(name = "document_number")
    var documentNumber: String?,
    @ColumnInfo(name = "document_date")
    var documentDate: Long?,
    @ColumnInfo(name = "status")
    val status: DocumentStatus?,
    @ColumnInfo(name = "note")
    var note: String?,
    @ColumnInfo(name = "contractor_id")
    val contractorId: Long?,
    @ColumnInfo(name = "automatically")
    val automatically: Boolean?,
    @ColumnInfo(name = "related_documents")
    val relatedDocuments: List<RelatedDocument>?,
    @ColumnInfo(name = "attributes")
    val attributes: List<Attribute>,
    @ColumnInfo(name = "items")
    var items: List<DocumentItem>?,
    @ColumnInfo(name = "histories")
    val histories: List<HistoryRecord?>?,
    @ColumnInfo(name = "is_sent", defaultValue = "0")
    var isSent: Boolean = false,
    @ColumnInfo(name = "from_server", defaultValue = "0")
    var fromServer: Boolean = false
)
