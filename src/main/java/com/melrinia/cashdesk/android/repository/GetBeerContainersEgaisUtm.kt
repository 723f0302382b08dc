package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import retrofit2.Response

/**
 * Same lookup as the strong-alcohol UTM; throws without a current trade object.
 */
private suspend fun TareOpeningRepository.getBeerContainersEgaisUtm(): Response<EgaisUtm>? {
    return api
            .getUtmByTradeObjectId(userContext.currentTradeOject!!)
            .await()
}
