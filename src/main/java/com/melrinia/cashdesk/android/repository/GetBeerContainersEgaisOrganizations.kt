/*
 * Requests the EGAIS organizations list from the tare-opening API for the current organization and
 * returns the Retrofit response unchanged.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisOrganization
import retrofit2.Response

private suspend fun TareOpeningRepository.getBeerContainersEgaisOrganizations(): Response<List<EgaisOrganization>>? {
    return tareOpeningApi
            .egaisOrganizationsRequest(userContext.currentOrganization!!)
}
