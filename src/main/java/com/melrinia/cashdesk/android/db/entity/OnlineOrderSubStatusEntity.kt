/*
 * Keeps each organization's order sub-statuses, each tied to a status type and a display name,
 * under a caller-supplied id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType

@Entity(
    tableName = "online_orders_substatuses",
    indices = [Index(value = ["organization_id"])]
)
data class OnlineOrderSubStatusEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?,
    @ColumnInfo(name = "status")
    val status: OnlineOrderStatusType?,
    @ColumnInfo(name = "name")
    val name: String?
)
