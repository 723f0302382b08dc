package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

/**
 * A mark code the Shtrih host asked to check: the code as sent, the planned status of the goods
 * (tag 2003), quantity and measure, and the check's result code once the register answered.
 */
data class ShtrihMarkCheckInfo(
    val kmRaw: ByteArray,
    val plannedStatus: Int,
    val quantity: BigDecimal?,
    val measureUnit: Int?,
    var reqResult: Int? = null
)
