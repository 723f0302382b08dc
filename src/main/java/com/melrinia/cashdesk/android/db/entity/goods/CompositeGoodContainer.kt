package com.melrinia.cashdesk.android.db.entity.goods

import androidx.room.Embedded
import com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity

/**
 * A composite_goods row joined with the name, unit and picture of its nomenclature.
 */
data class CompositeGoodContainer(
    @Embedded
    val compositeGood: CompositeGoodEntity,
    @Embedded
    val nomenclatureAdditionalData: CompositeGoodAdditionalData
)
