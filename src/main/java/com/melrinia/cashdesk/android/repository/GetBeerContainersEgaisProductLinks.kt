/*
 * Requests product links for several alcCodes at once under the current organization; the caller
 * passes the code list directly instead of a single product.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisProductLink
import retrofit2.Response

private suspend fun TareOpeningRepository.getBeerContainersEgaisProductLinks(alcCodes: List<String>): Response<List<EgaisProductLink>>? {
    return tareOpeningApi
            .egaisProductLinksRequest(userContext.currentOrganization!!, alcCodes)
}
