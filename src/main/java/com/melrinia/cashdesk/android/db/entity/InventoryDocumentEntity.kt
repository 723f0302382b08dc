/*
 * Holds the header of an inventory document for a trade object: number, date, status, responsible
 * person, amount, visibility, description, and created and changed values. Its lines live in
 * inventory_items and are removed with it.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import java.math.BigDecimal

/**
 * Deleting the trade object deletes its inventory documents, and with them their items; only
 * organization_id is indexed.
 */
@Entity(
    tableName = "inventory_documents",
    indices = [Index(value = ["organization_id"])],
    foreignKeys = [
        ForeignKey(
            entity = TradeObjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * An id of 0 on insert makes Room assign a new one.
 */
data class InventoryDocumentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "document_number")
    val documentNumber: String?,
    @ColumnInfo(name = "document_date")
    var documentDate: Long,
    @ColumnInfo(name = "status")
    val status: InventoryDocumentStatus?,
    @ColumnInfo(name = "responsible_user_id")
    val responsibleUserId: Long?,
    @ColumnInfo(name = "responsible_person")
    val responsiblePerson: String?,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal?,
    @ColumnInfo(name = "visible")
    val visible: Boolean,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "created")
    val created: Long?,
    @ColumnInfo(name = "changed")
    val changed: Long?,
    @ColumnInfo(name = "is_sent")
    var isSent: Boolean = false
)
