package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "trade_objects",
    indices = [Index(value = ["organization_id"])]
)
data class TradeObjectEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    var id: String?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "kpp")
    var kpp: String?,
    @ColumnInfo(name = "mdlp")
    var mdlp: String?,
    @ColumnInfo(name = "url")
    var url: String?,
    @ColumnInfo(name = "address")
    var address: String?,
    @ColumnInfo(name = "tax_system_mask")
    var taxSystemMask: Int?,
    @ColumnInfo(name = "organization_id")
    var organizationId: String?
)
