/*
 * Deletes a workplace for the given ids, returning the raw response.
 */
package com.melrinia.cashdesk.android.repository

import retrofit2.Response

internal suspend fun WorkplaceRepository.unlinkWorkplace(workplaceId: String, ids: List<Long>): Response<Void> =
    api.deleteWorkplace(workplaceId, ids).await()
