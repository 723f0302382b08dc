/*
 * Stores an order received online under a caller-supplied id, with the order document converted to
 * a column value; deleting its trade object or organization removes it through the cascades.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

/** An online order kept on the device (`online_orders`): the order document as JSON and whether it was edited here. */
@Entity(
    tableName = "online_orders",
    foreignKeys = [ForeignKey(entity = TradeObjectEntity::class, parentColumns = ["id"], childColumns = ["trade_object_id"], onDelete = ForeignKey.CASCADE), ForeignKey(entity = OrganizationEntity::class, parentColumns = ["id"], childColumns = ["organization_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["organization_id"])]
)
/**
 * document and edited are var so a changed object can be written back in place; edited starts
 * false, so rows built without it count as unedited until code sets it.
 */
data class OnlineOrderEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "external_id")
    val externalId: String?,
    @ColumnInfo(name = "document")
    var document: OnlineOrderContainer?,
    @ColumnInfo(name = "edited")
    var edited: Boolean = false
)
