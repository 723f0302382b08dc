package com.melrinia.cashdesk.android.rest.bean.organization

/** A trade object (shop) of an organization. */
data class TradeObject(
    var id: String? = null,
    var organizationId: String? = null,
    var name: String? = null,
    var kpp: String? = null,
    var url: String? = null,
    var mdlpId: String? = null,
    var address: String? = null,
    var taxSystemMask: Int? = null
)
