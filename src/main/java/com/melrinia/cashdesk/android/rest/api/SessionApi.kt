/*
 * Opens a cloud TSD session with credentials sent as query parameters, and finds a device's last
 * shift either on the receipt_sessions endpoint or on its organization sub-path.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Cloud TSD sessions and the last shift (receipt session) of a device. */
interface SessionApi {

    @POST("protected/session/tsd")
    fun createCloudTsdSession(
        @Query("server_id") serverId: String,
        @Query("time") time: Long,
        @Query("login") login: String,
        @Query("password") password: String
    ): Deferred<Response<ResponseBody>>

    // Same path that ReceiptSessionApi queries by code or organization, here keyed by username;
    // null values are left out of the query.
    @GET("protected/receipt_sessions")
    fun findLastReceiptSession(
        @Query("device_identifier") deviceIdentifier: String?,
        @Query("username") username: String?
    ): Deferred<Response<ReceiptSession>>

    @GET("protected/receipt_sessions/organization")
    fun findLastReceiptSessionForOrganization(
        @Query("device_identifier") deviceIdentifier: String?,
        @Query("username") username: String?
    ): Deferred<Response<ReceiptSession>>
}
