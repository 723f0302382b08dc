package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

/**
 * The marking-system (CZ) answer kept for a scanned mark code: [info] is the codes/check response,
 * or null while no answer came. Stored as JSON in the mark_code_info column and on receipt items.
 */
data class MarkCodeCzInfo(
    var info: MarkCodeProductResponse? = null
)
