/*
 * Holds the header of a purchase invoice: date, status, number, responsible person, related
 * documents, contractor, purchase and selling totals, and whether it was sent.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import java.math.BigDecimal

/**
 * The table has no foreign keys and no indexes, so rows stay when an organization or trade object
 * is deleted, and reads by organization scan the whole table.
 */
@Entity(
    tableName = "purchase_invoices"
)
/**
 * id is autoGenerate, so 0 lets Room assign it; is_sent defaults to 0 in the schema and false in
 * Kotlin, so new invoices start unsent. relatedDocuments is non-null, so an invoice with none
 * needs an empty list rather than null.
 */
data class PurchaseInvoiceEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "document_date")
    var documentDate: Long,
    @ColumnInfo(name = "status")
    val status: PurchaseInvoiceDocumentStatus?,
    @ColumnInfo(name = "document_number")
    val documentNumber: String?,
    @ColumnInfo(name = "responsible_person")
    val responsiblePerson: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "related_documents")
    val relatedDocuments: List<RelatedDocument>,
    @ColumnInfo(name = "contractor_id")
    var contractorId: Long?,
    @ColumnInfo(name = "accepted_with_difference")
    var acceptedWithDifference: Boolean,
    @ColumnInfo(name = "purchase_amount")
    var purchaseAmount: BigDecimal?,
    @ColumnInfo(name = "selling_amount")
    var sellingAmount: BigDecimal?,
    @ColumnInfo(name = "automatically")
    val automatically: Boolean,
    @ColumnInfo(name = "is_sent", defaultValue = "0")
    var isSent: Boolean = false
)
