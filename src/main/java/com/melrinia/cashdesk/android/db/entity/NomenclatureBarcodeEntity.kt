/*
 * Maps barcodes to nomenclature items, one row per pair, removed with the item by the cascade.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key is the pair, so one barcode may belong to several items and one item may have several
 * barcodes; the nomenclature_id index serves per-item lookups and the cascade.
 */
@Entity(
    tableName = "nomenclature_barcodes",
    primaryKeys = ["barcode", "nomenclature_id"],
    indices = [Index(value = ["nomenclature_id"])],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class NomenclatureBarcodeEntity(
    @ColumnInfo(name = "barcode")
    val barcode: String,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long
)
