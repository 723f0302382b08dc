/*
 * Requests the organization's new-documents property from the API as a string, suspending until
 * the call finishes and leaving the caller to interpret the Response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchNewDocuments(organization: Organization): Response<String> {
    return api.getOrgProperty(
        organization.id!!,
        EntityType.ORGANIZATION,
        OrganizationProperty.PropertyName.NEW_DOCUMENTS.name
    ).await()
}
