/*
 * Invoking sends the stored request through the repository's references API to add a nomenclature,
 * then suspends until the Response with a Long body arrives.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.ReferenceRequest
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal class CalretecRepositoryAddNomenclatureRequest2 (
    private val repo: CalretecRepository,
    private val r: ReferenceRequest<Nomenclature>
){
    suspend operator fun invoke(): Response<Long> = repo.referencesApi.addNomenclature(r).await()
}
