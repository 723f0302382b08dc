package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

/** Answer of the marking system's local module for a mark code: result [code] (0 is success) and the codes' states. */
data class CzLocalModuleResult(
    var code: Int? = null,
    var codes: List<CzLocalModuleCode>? = null
)
