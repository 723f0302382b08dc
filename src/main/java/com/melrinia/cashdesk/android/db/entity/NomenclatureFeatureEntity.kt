/*
 * Links a catalogue item to a feature and the value it has for that item; because value is part of
 * the key, one item can carry the same feature several times with different values.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting either the item or the feature removes its link rows through the cascades.
 */
@Entity(
    tableName = "nomenclature_features",
    primaryKeys = ["nomenclature_id", "feature_id", "value"],
    indices = [Index(value = ["nomenclature_id"]), Index(value = ["feature_id"])],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = FeatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["feature_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class NomenclatureFeatureEntity(
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "feature_id")
    val featureId: Long,
    @ColumnInfo(name = "value")
    val value: String?
)
