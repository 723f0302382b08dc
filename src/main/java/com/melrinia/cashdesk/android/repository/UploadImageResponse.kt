/*
 * Uploads a picture part and body for the current organization, awaiting a Long response; null
 * arguments throw.
 */
package com.melrinia.cashdesk.android.repository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

private suspend fun CalretecRepository.uploadImageResponse(part: MultipartBody.Part?, body: RequestBody?): Response<Long> {
    return referencesApi.uploadPicture(userContext.currentOrganization!!, part!!, body!!).await()
}
