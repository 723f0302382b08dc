/*
 * Room row of good: the quantity of a nomenclature item at a trade object, one row per
 * nomenclature_id and trade_object_id pair, with an optional changed stamp.
 */
package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import java.math.BigDecimal

/**
 * Only the trade object side cascades. There is no foreign key to nomenclature, so a row can name
 * an item that has no nomenclature row.
 */
@Entity(
    tableName = "good",
    primaryKeys = ["nomenclature_id", "trade_object_id"],
    indices = [Index(value = ["nomenclature_id"]), Index(value = ["trade_object_id"])],
    foreignKeys = [
        ForeignKey(
            entity = TradeObjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class GoodEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "quantity")
    val quantity: BigDecimal,
    @ColumnInfo(name = "changed")
    val changed: Long?
)
