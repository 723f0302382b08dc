/*
 * Fetches one page of nomenclature: the date range is taken from an earlier count response, and
 * paging is driven by limit and lastId.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.refs.CountNomenclatureResponse
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Запрашивает порцию номенклатуры за диапазон дат из ответа с количеством.
 */
internal suspend fun ReferencesRepository.fetchCalretec(
    organization: String,
    response: CountNomenclatureResponse,
    limit: Int,
    lastId: Ref.LongRef
): Response<List<Nomenclature>> {
    // lastId is a mutable Ref, so a caller can advance its element between pages; only the value
    // it holds at this moment is sent.
    return referencesApi.syncNomenclature(
        organization,
        response.beginDateRange,
        response.endDateRange,
        limit,
        lastId.element
    ).await()
}
