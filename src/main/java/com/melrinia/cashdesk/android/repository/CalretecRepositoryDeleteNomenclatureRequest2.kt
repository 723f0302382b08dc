/*
 * Invoking asks the repository's references API to delete a nomenclature, then suspends until the
 * Response arrives; only the stored entity's id is sent.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import okhttp3.ResponseBody
import retrofit2.Response

internal class CalretecRepositoryDeleteNomenclatureRequest2 (
    private val repo: CalretecRepository,
    private val e: NomenclatureEntity
) {
    suspend operator fun invoke(): Response<ResponseBody> = repo.referencesApi.deleteNomenclature(e.id).await()
}
