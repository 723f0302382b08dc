/*
 * Fetches keg openings for a store, filtered by ids and statuses, through the repository's API.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import retrofit2.Response

suspend fun TareOpeningRepository.fetchKegOpenings(
    storeId: String?,
    ids: Set<String>,
    statuses: Set<KegOpeningStatus>
): Response<List<KegOpening>> {
    // A null storeId throws NullPointerException here, before any request is sent.
    return tareOpeningApi.kegOpeningsRequest(storeId!!, ids, statuses)
}
