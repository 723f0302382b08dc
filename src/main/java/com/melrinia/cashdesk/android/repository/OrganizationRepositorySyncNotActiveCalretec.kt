package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

/**
 * The enum constant's name is the property key, so renaming SHOW_NOT_ACTIVE_CALRETEC changes
 * what is requested.
 */
internal suspend fun OrganizationRepository.fetchNotActiveCalretec(organization: Organization): Response<String> {
    return api.getOrgProperty(
        organization.id!!,
        EntityType.ORGANIZATION,
        OrganizationProperty.PropertyName.SHOW_NOT_ACTIVE_CALRETEC.name
    ).await()
}
