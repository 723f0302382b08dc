package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "units"
)
data class UnitEntity(
    @PrimaryKey @ColumnInfo(name = "code")
    var code: Int,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "code_national_unit")
    var codeNationalUnit: String?,
    @ColumnInfo(name = "changed", defaultValue = "0")
    var changed: Long
)
