/*
 * Mutable holder for an optional list of triplets whose third element is a BigDecimal.
 */
package com.melrinia.cashdesk.android.core.beans.template

import java.math.BigDecimal

data class PrintLabelEvent(
    var calretecInfo: List<Triplet<String, String, BigDecimal>>? = null
)
