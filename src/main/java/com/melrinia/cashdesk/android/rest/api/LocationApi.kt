/*
 * Posts one position fix to the backend: latitude and longitude go as text query parameters, and
 * Retrofit leaves out a null device token or organization id.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** The courier's position sent to the backend. */
interface LocationApi {

    @POST("protected/location")
    fun createLocation(
        @Header("Device-Token") deviceToken: String?,
        @Query("organization_id") organizationId: String?,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): Deferred<Response<ResponseBody>>
}
