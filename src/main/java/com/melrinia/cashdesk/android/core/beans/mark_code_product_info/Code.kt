package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

/**
 * State of one mark code in the marking system's codes/check answer. [expireDate] is the
 * ISO-8601 expiry date, or null for goods without one.
 */
data class Code(
    var found: Boolean = false,
    var verified: Boolean = false,
    var utilised: Boolean = false,
    var realizable: Boolean = false,
    var sold: Boolean = false,
    var isBlocked: Boolean = false,
    var expireDate: String? = null
)
