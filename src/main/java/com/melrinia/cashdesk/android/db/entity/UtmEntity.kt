package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.utm.UtmUsage

/** An EGAIS transport module (UTM) the app talks to (`utm`): its address, FSRAR id, owner requisites and what it is used for. */
@Entity(
    tableName = "utm",
    foreignKeys = [ForeignKey(entity = TradeObjectEntity::class, parentColumns = ["id"], childColumns = ["trade_object_id"], onDelete = ForeignKey.CASCADE)]
)
data class UtmEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "host_address")
    var hostAddress: String?,
    @ColumnInfo(name = "fsrar_id")
    var fsrarId: String? = null,
    @ColumnInfo(name = "inn")
    var inn: String? = null,
    @ColumnInfo(name = "kpp")
    var kpp: String? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "address")
    var address: String? = null,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String? = null,
    @ColumnInfo(name = "usage")
    var usage: UtmUsage?
)
