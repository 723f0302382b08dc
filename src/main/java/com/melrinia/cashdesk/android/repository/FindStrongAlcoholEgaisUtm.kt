package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import retrofit2.Response

/**
 * Throws NullPointerException when no current trade object is selected.
 */
private suspend fun TareOpeningRepository.findStrongAlcoholEgaisUtm(): Response<EgaisUtm>? {
    return api
        .getUtmByTradeObjectId(userContext.currentTradeOject!!)
        .await()
}
