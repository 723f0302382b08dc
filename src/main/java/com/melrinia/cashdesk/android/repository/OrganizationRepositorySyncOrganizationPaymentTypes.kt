/*
 * Fetches an organization's custom payment types, suspending until the call completes and
 * returning the Response for the caller to check.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchOrganizationPaymentTypes(organization: Organization): Response<OrganizationPaymentTypes> {
    return api.getCustomPaymentTypes(organization.id!!).await()
}
