package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

/**
 * A null organization.id throws NullPointerException first. The property key is the enum constant
 * name SHOW_WITHDRAWN_CALRETEC.
 */
internal suspend fun OrganizationRepository.fetchWithdrawnCalretec(organization: Organization): Response<String> {
    return api.getOrgProperty(
            organization.id!!,
            EntityType.ORGANIZATION,
            OrganizationProperty.PropertyName.SHOW_WITHDRAWN_CALRETEC.name
        ).await()
}
