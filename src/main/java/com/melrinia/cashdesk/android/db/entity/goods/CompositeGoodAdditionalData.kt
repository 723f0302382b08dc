package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.ColumnInfo

/**
 * Nomenclature columns selected next to a composite good (N.NAME, N.UNIT_CODE, N.PICTURE).
 */
data class CompositeGoodAdditionalData(
    @ColumnInfo(name = "nomenclatureName")
    val nomenclatureName: String?,
    @ColumnInfo(name = "nomenclatureUnitCode")
    val nomenclatureUnitCode: Long,
    @ColumnInfo(name = "picture")
    val picture: Long
)
