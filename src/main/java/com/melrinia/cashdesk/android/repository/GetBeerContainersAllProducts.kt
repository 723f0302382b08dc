/*
 * Requests the EGAIS product list for the current organization from the tare-opening API, throwing
 * NullPointerException when no organization is set.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisProduct
import retrofit2.Response

private suspend fun TareOpeningRepository.getBeerContainersAllProducts(): Response<List<EgaisProduct>>? {
    return tareOpeningApi
            .allProductsRequest(userContext.currentOrganization!!)
}
