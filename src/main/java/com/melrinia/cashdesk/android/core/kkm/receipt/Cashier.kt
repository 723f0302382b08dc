package com.melrinia.cashdesk.android.core.kkm.receipt

/** The cashier printed on a receipt or shift report (tags 1021 and 1203). */
data class Cashier(
    val name: String?,
    var inn: String? = null
)
