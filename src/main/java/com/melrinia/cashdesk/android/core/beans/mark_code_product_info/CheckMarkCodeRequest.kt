package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

/** Body of the marking system's codes/check request: the mark codes to check. */
data class CheckMarkCodeRequest(
    val codes: List<String>
)
