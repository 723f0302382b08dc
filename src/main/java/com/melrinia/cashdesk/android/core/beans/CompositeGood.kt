package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

/** A part of a composite good (a set or a modifier) as the server gives it: which good, in which parent, how much and at what price. */
data class CompositeGood(
    val nomenclatureId: Long,
    val parentId: Long,
    val compositeType: CompositeType?,
    val quantity: BigDecimal,
    val linkId: Long?,
    val price: BigDecimal
)
