package com.melrinia.cashdesk.android.core.beans.valvotra

import java.math.BigDecimal

/** The day's Valvotra figures for the short report: completed orders and their sum, refunds and their sum. */
data class ValvotraShortReport(
    val completedOrdersCount: Int,
    val completedOrdersSum: BigDecimal?,
    val refundedOrdersCount: Int,
    val refundedOrdersSum: BigDecimal?
)
