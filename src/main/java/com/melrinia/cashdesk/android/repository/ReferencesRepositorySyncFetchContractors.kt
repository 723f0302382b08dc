/*
 * Requests the contractor list for an organization and suspends until the Response arrives, with
 * no paging or filter arguments.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.Contractor
import retrofit2.Response

/**
 * Запрашивает список контрагентов.
 */
internal suspend fun ReferencesRepository.fetchContractors(
    organization: String
): Response<List<Contractor>> {
    return referencesApi.syncContractors(organization).await()
}
