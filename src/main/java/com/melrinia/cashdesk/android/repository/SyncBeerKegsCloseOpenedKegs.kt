/*
 * Sends a set of keg IDs, so with no duplicates, to the closed-kegs sync request and returns the
 * raw-body response.
 */
package com.melrinia.cashdesk.android.repository

import okhttp3.ResponseBody
import retrofit2.Response

private suspend fun TareOpeningRepository.syncBeerKegsCloseOpenedKegs(kegIds: Set<Long>): Response<ResponseBody>? {
    return tareOpeningApi
        .closedKegsSyncRequest(kegIds)
}
