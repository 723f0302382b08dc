/*
 * Fetches the EGAIS product links for one product from the tare-opening API, scoped to the current
 * organization.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisProductLink
import java.util.Collections
import retrofit2.Response

private suspend fun TareOpeningRepository.findStrongAlcoholEgaisProductLink(egaisProduct: EgaisProduct): Response<List<EgaisProductLink>>? {
    // Both !! operators throw NullPointerException when the organization or alcCode is null.
    return tareOpeningApi
        .egaisProductLinksRequest(
            userContext.currentOrganization!!,
            Collections.singletonList(egaisProduct.alcCode!!)
        )
}
