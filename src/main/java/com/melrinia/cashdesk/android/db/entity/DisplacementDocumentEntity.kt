/*
 * Holds the header of a document between a source and a destination trade object: number, date,
 * status, responsible and accepting people, amount and related documents. Its lines live in
 * displacement_items, which reference id and are removed with it.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.math.BigDecimal

@Entity(
    tableName = "displacement_documents",
    indices = [Index(value = ["organization_id"])]
)
/**
 * With autoGenerate, an id of 0 on insert makes Room assign a new one.
 */
data class DisplacementDocumentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id_from")
    var tradeObjectIdFrom: String?,
    @ColumnInfo(name = "trade_object_id_to")
    var tradeObjectIdTo: String?,
    @ColumnInfo(name = "document_number")
    var documentNumber: String?,
    @ColumnInfo(name = "document_date")
    var documentDate: Long,
    @ColumnInfo(name = "status")
    var status: DisplacementDocumentStatus?,
    @ColumnInfo(name = "responsible_user_id")
    val responsibleUserId: Long?,
    @ColumnInfo(name = "responsible_person")
    val responsiblePerson: String?,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal? = null,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "accepted_user_id")
    val acceptedUserId: Long?,
    @ColumnInfo(name = "acceptedPerson")
    val acceptedPerson: String?,
    @ColumnInfo(name = "related_documents")
    val relatedDocuments: List<RelatedDocument>?,
    @ColumnInfo(name = "is_sent", defaultValue = "0")
    var isSent: Boolean = false,
    @ColumnInfo(name = "from_server", defaultValue = "0")
    var fromServer: Boolean = false
)
