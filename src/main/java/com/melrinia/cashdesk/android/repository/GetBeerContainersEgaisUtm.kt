/*
 * Fetches the UTM for the current trade object by awaiting the api call, the same request as the
 * strong-alcohol UTM lookup.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisUtm
import retrofit2.Response

private suspend fun TareOpeningRepository.getBeerContainersEgaisUtm(): Response<EgaisUtm>? {
    return api
            .getUtmByTradeObjectId(userContext.currentTradeOject!!)
            .await()
}
