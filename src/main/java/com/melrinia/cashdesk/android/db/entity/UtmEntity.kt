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
    val hostAddress: String?,
    @ColumnInfo(name = "fsrar_id")
    val fsrarId: String? = null,
    @ColumnInfo(name = "inn")
    val inn: String? = null,
    @ColumnInfo(name = "kpp")
    val kpp: String? = null,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "address")
    val address: String? = null,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String? = null,
    @ColumnInfo(name = "usage")
    val usage: UtmUsage?
)
