package com.melrinia.cashdesk.android.rest.bean.organization

/** A tariff the organization currently pays for. */
data class Tariff(
    var id: Long? = null,
    var type: String? = null,
    var name: String? = null,
    var beginDate: Long? = null,
    var endDate: Long? = null
)
