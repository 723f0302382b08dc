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
    var code: Long,
    @ColumnInfo(name = "value")
    var value: BigDecimal?,
    @ColumnInfo(name = "description")
    var description: String?,
    @ColumnInfo(name = "changed")
    var changed: Long
)
