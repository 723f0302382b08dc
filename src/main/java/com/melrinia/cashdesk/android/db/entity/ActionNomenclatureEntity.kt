/*
 * Links an action to a nomenclature item in action_nomenclature, with a type and value for that
 * link; rows go away with their nomenclature item through the cascading foreign key.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "action_nomenclature",
    primaryKeys = ["action_id", "nomenclature_id"],
    indices = [Index(value = ["action_id", "nomenclature_id"])],
    foreignKeys = [
        ForeignKey(
            entity = NomenclatureEntity::class,
            parentColumns = ["id"],
            childColumns = ["nomenclature_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Each action and nomenclature pair can occur only once, and action_id is not tied to any table
 * here.
 */
data class ActionNomenclatureEntity(
    @ColumnInfo(name = "action_id")
    val actionId: Long,
    @ColumnInfo(name = "nomenclature_id")
    val nomenclatureId: Long,
    @ColumnInfo(name = "type")
    val type: String?,
    @ColumnInfo(name = "value")
    val value: String?
)
