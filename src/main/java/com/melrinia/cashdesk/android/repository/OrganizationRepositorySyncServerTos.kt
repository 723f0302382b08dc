/*
 * Fetches the trade objects of one organization; a null organization id throws
 * NullPointerException before the request is made.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import retrofit2.Response

internal suspend fun OrganizationRepository.fetchServerTos(organization: Organization): Response<List<TradeObject>> {
    return api.getTradeObjects(organization.id!!).await()
}
