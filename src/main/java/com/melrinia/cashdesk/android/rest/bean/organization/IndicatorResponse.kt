package com.melrinia.cashdesk.android.rest.bean.organization

/** An organization's registry details found by INN (indicator). */
data class IndicatorResponse(
    var inn: String? = null,
    var kpp: String? = null,
    var fullName: String? = null,
    var shortName: String? = null,
    var address: String? = null
)
