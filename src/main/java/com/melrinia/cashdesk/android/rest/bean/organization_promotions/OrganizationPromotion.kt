package com.melrinia.cashdesk.android.rest.bean.organization_promotions

/** A promotion offered to one organization, with whether it was answered. */
data class OrganizationPromotion(
    var id: Long? = null,
    var organizationId: String? = null,
    var promotionId: Long? = null,
    var platform: Platform? = null,
    var answered: Boolean = false
)
