package com.melrinia.cashdesk.android.rest.bean.organization

/** An organization as the backend lists it (protected/organizations/list/read). */
data class Organization(
    var id: String? = null,
    var name: String? = null,
    var inn: String? = null,
    var kpp: String? = null,
    var address: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var partnerKey: String? = null,
    var blocked: Boolean = false,
    var blockedCause: String? = null,
    var tariffTypes: List<String>? = null
)
