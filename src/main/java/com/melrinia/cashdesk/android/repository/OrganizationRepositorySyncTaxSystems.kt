/*
 * Fetches the organization's guideline tax system property as a string Response, suspending until
 * the call completes.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchTaxSystems(organization: Organization): Response<String> {
    // The key sent is the enum constant's name, so renaming GUIDELINE_TAX_SYSTEM changes which
    // property is requested.
    return api.getOrgProperty(
            organization.id!!,
            EntityType.ORGANIZATION,
            OrganizationProperty.PropertyName.GUIDELINE_TAX_SYSTEM.name
        ).await()
}
