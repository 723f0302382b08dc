/*
 * Keeps purchase order headers, removed through the cascades when their trade object or
 * organization is deleted. purchase_order_items has no foreign key, so nothing in the schema
 * removes its rows together with a header.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import java.math.BigDecimal

/**
 * A purchase order drawn up on this device (`purchase_order_documents`): number and date, status,
 * who is responsible, the total, and whether it has been sent to the server.
 */
@Entity(
    tableName = "purchase_order_documents",
    foreignKeys = [ForeignKey(entity = TradeObjectEntity::class, parentColumns = ["id"], childColumns = ["trade_object_id"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * Most fields have Kotlin defaults: id 0 so Room assigns it, amount BigDecimal.ZERO, visible true,
 * isSent false and the timestamps null. These defaults live only in the constructor and the schema
 * has none, so SQL inserts outside Room must give every NOT NULL column. amount is stored on its
 * own, and nothing here ties it to the line amounts. documentDate and created are val, so changing
 * them means writing a copy.
 */
data class PurchaseOrderDocumentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "document_number")
    var documentNumber: String? = null,
    @ColumnInfo(name = "document_date")
    val documentDate: Long,
    @ColumnInfo(name = "status")
    var status: PurchaseOrderDocumentStatus?,
    @ColumnInfo(name = "responsible_user_id")
    var responsibleUserId: Long? = null,
    @ColumnInfo(name = "responsible_person")
    var responsiblePerson: String? = null,
    @ColumnInfo(name = "amount")
    var amount: BigDecimal = BigDecimal.ZERO,
    @ColumnInfo(name = "visible")
    var visible: Boolean? = true,
    @ColumnInfo(name = "description")
    var description: String? = null,
    @ColumnInfo(name = "created")
    val created: Long? = null,
    @ColumnInfo(name = "changed")
    var changed: Long? = null,
    @ColumnInfo(name = "is_sent")
    var isSent: Boolean = false
)
