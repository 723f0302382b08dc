package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "receipt_sessions",
    indices = [Index(value = ["organization_id"])]
)
data class ReceiptSessionEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "external_id")
    var externalId: Long?,
    @ColumnInfo(name = "user_open_id")
    var userOpenId: Long,
    @ColumnInfo(name = "user_\u0441lose_id")
    var userCloseId: Long?,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    var tradeObjectId: String?,
    @ColumnInfo(name = "device_identifier")
    var deviceIdentifier: String?,
    @ColumnInfo(name = "internal_session")
    var internalSession: Long,
    @ColumnInfo(name = "external_session")
    var externalSession: Long?,
    @ColumnInfo(name = "open")
    var open: Long,
    @ColumnInfo(name = "closed")
    var closed: Long?,
    @ColumnInfo(name = "sync_status")
    var syncStatus: Int?
)
