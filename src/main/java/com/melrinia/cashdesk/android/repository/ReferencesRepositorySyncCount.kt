/*
 * Starts the nomenclature count request for an organization and suspends until its Response is
 * available; lastSync may be null.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import retrofit2.Response

/**
 * Запрашивает количество номенклатуры для синхронизации.
 */
internal suspend fun ReferencesRepository.fetchCountResponse(
    organization: String,
    lastSync: Long?
): Response<CountNomenclatureResponse> {
    return referencesApi.countNomenclatureRefs(organization, lastSync).await()
}
