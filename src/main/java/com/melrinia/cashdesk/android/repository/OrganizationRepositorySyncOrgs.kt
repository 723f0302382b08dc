/*
 * Fetches the list of organizations; it takes no organization argument, so no id is needed.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchOrgs(): Response<List<Organization>> {
    return api.getOrganizations().await()
}
