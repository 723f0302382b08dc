package com.melrinia.cashdesk.android.rest.bean.organization

/** The signed-in user's membership in an organization (protected/permissions/details). */
data class OrganizationMember(
    var id: Long? = null,
    var userId: Long? = null,
    var organizationId: String? = null,
    var inn: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var patronymic: String? = null,
    var position: String? = null,
    var userRole: String? = null,
    var owner: Boolean = false,
    var permissions: String? = null,
    var tradeObjectIds: List<String>? = null
)
