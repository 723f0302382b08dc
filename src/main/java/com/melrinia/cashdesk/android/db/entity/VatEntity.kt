/*
 * Room row of vats keyed by numeric code, with a BigDecimal value, a description and a changed
 * stamp that, unlike the one in units, has no SQL default.
 */
package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(
    tableName = "vats"
)
data class VatEntity(
    @PrimaryKey @ColumnInfo(name = "code")
    val code: Long,
    @ColumnInfo(name = "value")
    val value: BigDecimal?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "changed")
    val changed: Long
)
