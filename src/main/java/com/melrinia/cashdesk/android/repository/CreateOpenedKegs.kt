package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import retrofit2.Response

suspend fun TareOpeningRepository.createOpenedKegs(
    list: List<KegOpeningEntity>
): Response<List<Long>> {
    // All entities are sent together in one request.
    return tareOpeningApi.openedKegsIdsRequest(
        list
    )
}
