/*
 * Looks up the UTM for the current trade object through api and suspends in await until the call
 * completes.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.client.bean.EgaisUtm
import retrofit2.Response

private suspend fun TareOpeningRepository.findStrongAlcoholEgaisUtm(): Response<EgaisUtm>? {
    return api
        .getUtmByTradeObjectId(userContext.currentTradeOject!!)
        .await()
}
