/*
 * Invoking sends an edit through the repository's references API, using the nomenclature's own id
 * as the target along with the full object, then suspends for the Response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import okhttp3.ResponseBody
import retrofit2.Response

internal class CalretecRepositoryEditNomenclatureRequest2 (
    private val repo: CalretecRepository,
    private val n: Nomenclature
)    {
    suspend operator fun invoke(): Response<ResponseBody> = repo.referencesApi.editNomenclature(n.id, n).await()
}
