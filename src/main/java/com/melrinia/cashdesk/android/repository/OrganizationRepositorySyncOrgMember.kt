/*
 * Fetches permission details for one organization as an OrganizationMember Response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchOrgMember(organization: Organization): Response<OrganizationMember> {
    // A null organization id throws NullPointerException here, before any request is sent.
    return api.getPermissionDetails(organization.id!!).await()
}
