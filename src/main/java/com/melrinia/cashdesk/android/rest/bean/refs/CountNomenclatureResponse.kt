package com.melrinia.cashdesk.android.rest.bean.refs

/** How many nomenclature items changed in a date range (protected/refs/nomenclature/count). */
data class CountNomenclatureResponse(
    var count: Long = 0,
    var beginDateRange: Long? = null,
    var endDateRange: Long? = null
)
