/*
 * Fetches reference data for an optional time range through referencesApi, suspending until the
 * response arrives.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.refs.References
import retrofit2.Response

private suspend fun ReferencesRepository.syncUnitsRefs(from: Long?, to: Long?): Response<References> {
    return referencesApi.syncReferences(from, to).await()
}
