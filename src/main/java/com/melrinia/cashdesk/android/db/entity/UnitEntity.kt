/*
 * Room row of units, keyed by integer code, with a name, a national unit code and a changed stamp
 * whose SQL default is 0.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "units"
)
data class UnitEntity(
    @PrimaryKey @ColumnInfo(name = "code")
    val code: Int,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "code_national_unit")
    val codeNationalUnit: String?,
    @ColumnInfo(name = "changed", defaultValue = "0")
    val changed: Long
)
