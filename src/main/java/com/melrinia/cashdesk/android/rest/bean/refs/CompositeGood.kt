/*
 * Immutable value linking a nomenclature id to a parent id, with a BigDecimal quantity and a
 * composite type that may be null.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

import com.melrinia.cashdesk.android.core.enums.CompositeType
import java.math.BigDecimal

/**
 * As a data class, equality and hashing use all four properties.
 */
data class CompositeGood(
    val nomenclatureId: Long,
    val parentId: Long,
    val compositeType: CompositeType?,
    val quantity: BigDecimal,
)
