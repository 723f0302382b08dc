/*
 * Suspends on the backend registration-data request for one KKM number and returns the Response
 * itself, so callers check status and body.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationInfo
import retrofit2.Response

private suspend fun DevicesRepository.awaitRegistrationData(kkmNumber: String): Response<KkmRegistrationInfo> =
    backendApi.getRegistrationData(kkmNumber).await()
