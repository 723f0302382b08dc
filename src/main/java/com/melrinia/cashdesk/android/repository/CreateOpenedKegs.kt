package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import retrofit2.Response

suspend fun TareOpeningRepository.createOpenedKegs(
    list: List<KegOpeningEntity>
): Response<List<Long>> {
    // All entities are converted with toKegOpening and sent together in one request.
    return api.createKegOpenings(
        list.map { toKegOpening(it) }
    ).await()
}
