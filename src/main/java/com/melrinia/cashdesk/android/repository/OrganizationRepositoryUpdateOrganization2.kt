package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import retrofit2.Response

// Sends the organization update request and waits for the server response.
internal suspend fun OrganizationRepository.updateOrganizationCall(token: String, organization: Organization): Response<Void> {
    // The body is Void, so callers can use only the status and headers.
    return api.updateOrganization(token, organization).await()
}
