package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "action_nomenclature",
    primaryKeys = ["action_id", "nomenclature_id"],
    indices = [Index(value = ["action_id", "nomenclature_id"])]
)
data class ActionNomenclatureEntity(
    @ColumnInfo(name = "action_id")
    var actionId: Long,
    @ColumnInfo(name = "nomenclature_id")
    var nomenclatureId: Long,
    @ColumnInfo(name = "type")
    var type: String?,
    @ColumnInfo(name = "value")
    var value: String?
)
