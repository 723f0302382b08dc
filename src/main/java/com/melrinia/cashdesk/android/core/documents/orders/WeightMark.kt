package com.melrinia.cashdesk.android.core.documents.orders

import java.math.BigDecimal

/** One scanned mark of a weighed position, with the weight it stands for. */
data class WeightMark(
    val uuid: String,
    val mark: String,
    val quantity: BigDecimal
)
