package com.melrinia.cashdesk.android.rest.bean.valvotra.refund

/** The refund itself: why, which lines, and the shop's parameters. */
data class RefundRequest(
    val reasonType: String,
    val items: List<Item>,
    val params: List<Param>,
    val reason: String
)
