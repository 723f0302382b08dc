/*
 * Records a cash session: who opened and closed it, when, on which device and trade object, its
 * internal and external session numbers and a numeric sync status.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Only organization_id is indexed and there are no foreign keys, so sessions are not removed with
 * their organization.
 */
@Entity(
    tableName = "receipt_sessions",
    indices = [Index(value = ["organization_id"])]
)
/**
 * userCloseId, closed and externalSession default to null, so a session built from its opening
 * data alone has no closing user or time. The close-user column name contains a Unicode escape,
 * and raw SQL must use exactly that string.
 */
data class ReceiptSessionEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "external_id")
    var externalId: Long? = null,
    @ColumnInfo(name = "user_open_id")
    val userOpenId: Long,
    @ColumnInfo(name = "user_\u0441lose_id")
    var userCloseId: Long? = null,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "device_identifier")
    val deviceIdentifier: String?,
    @ColumnInfo(name = "internal_session")
    val internalSession: Long,
    @ColumnInfo(name = "external_session")
    val externalSession: Long? = null,
    @ColumnInfo(name = "open")
    val open: Long,
    @ColumnInfo(name = "closed")
    var closed: Long? = null,
    @ColumnInfo(name = "sync_status")
    var syncStatus: Int?
)
