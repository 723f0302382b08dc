/*
 * Requests the organization's KkmServerInfo list through kkmApi, not referencesApi, and suspends
 * until the Response arrives.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import retrofit2.Response

/**
 * Запрашивает список ККМ на сервере.
 */
internal suspend fun ReferencesRepository.fetchServerKkms(
    organization: String
): Response<List<KkmServerInfo>> {
    return kkmApi.getKkms(organization).await()
}
