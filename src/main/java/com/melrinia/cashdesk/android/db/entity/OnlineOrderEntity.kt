package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "online_orders",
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
data class OnlineOrderEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    var tradeObjectId: String?,
    @ColumnInfo(name = "external_id")
    var externalId: String?,
    @ColumnInfo(name = "document")
    var document: String?,
    @ColumnInfo(name = "edited")
    var edited: Boolean
)
