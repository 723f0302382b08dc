/*
 * Stores one component link of a composite good: a nomenclature item placed under a parent item,
 * with a quantity, a price and an optional link id.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

/**
 * The key includes type, so the same child and parent pair can be stored once per CompositeType;
 * deleting either the child or the parent nomenclature row removes the link through its cascade.
 */
@Entity(
    tableName = "composite_goods",
    primaryKeys = ["nomenclature_id", "parent_id", "type"],
    indices = [Index(value = ["parent_id"])],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["parent_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CompositeGoodEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "parent_id")
    val parentId: Long,
    @ColumnInfo(name = "type")
    val type: CompositeType,
    @ColumnInfo(name = "quantity")
    val quantity: BigDecimal,
    @ColumnInfo(name = "link_id")
    val linkId: Long?,
    @ColumnInfo(name = "price")
    val price: BigDecimal
)
