/*
 * Fetches Nomenclature records for a given list of keys through repository.retrofit and awaits the
 * call's result before returning the response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal suspend fun fetchLocalCalretec(
    repository: AccountingDocumentsRepository,
    authToken: String,
    itemKeys: List<Long>
): Response<List<Nomenclature>> {
    return repository.retrofit.getNomenclatureList(authToken, itemKeys).await()
}
