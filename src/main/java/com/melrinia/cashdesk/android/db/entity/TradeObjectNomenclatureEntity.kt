/*
 * Room row of trade_object_nomenclature: the selling price and blocked flag of a nomenclature item
 * at one trade object, with one row per nomenclature_id and trade_object_id pair.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.math.BigDecimal

/**
 * Both parents cascade, so removing either the nomenclature item or the trade object drops its
 * rows here.
 */
@Entity(
    tableName = "trade_object_nomenclature",
    primaryKeys = ["nomenclature_id", "trade_object_id"],
    indices = [Index(value = ["nomenclature_id"]), Index(value = ["trade_object_id"])],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TradeObjectEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A raw SQL insert without blocked gets the default false. Room has no built-in BigDecimal column
 * type, so sellingPrice is stored through the database's type converters.
 */
data class TradeObjectNomenclatureEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "trade_object_id")
    val tradeObjectId: String?,
    @ColumnInfo(name = "selling_price")
    val sellingPrice: BigDecimal?,
    @ColumnInfo(name = "blocked", defaultValue = "false")
    val blocked: Boolean
)
