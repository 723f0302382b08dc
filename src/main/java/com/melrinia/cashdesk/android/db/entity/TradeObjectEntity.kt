/*
 * Room row of the trade_objects table: a trade object keyed by its string id, with its name, kpp,
 * mdlp, url, address and tax system mask, tied to an organization by organization_id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on organization_id serves queries that filter trade objects by organization.
 */
@Entity(
    tableName = "trade_objects",
    indices = [Index(value = ["organization_id"])]
)
data class TradeObjectEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "kpp")
    val kpp: String?,
    @ColumnInfo(name = "mdlp")
    val mdlp: String?,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "address")
    val address: String?,
    @ColumnInfo(name = "tax_system_mask")
    val taxSystemMask: Int?,
    @ColumnInfo(name = "organization_id")
    val organizationId: String?
)
