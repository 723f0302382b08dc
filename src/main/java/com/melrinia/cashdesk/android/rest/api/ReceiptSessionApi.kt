/*
 * Finds, creates and updates shifts on the server; both sync methods query the same endpoint and
 * differ only in which query keys they send.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Shifts (receipt sessions): the last open one of a device, opening and closing. */
interface ReceiptSessionApi {

    // A null device identifier or code is left out, so with both null the request carries no
    // filter.
    @GET("protected/receipt_sessions")
    fun syncReceiptSessionByCode(
        @Query("device_identifier") deviceIdentifier: String?,
        @Query("code") code: String?
    ): Deferred<Response<ReceiptSession>>

    @GET("protected/receipt_sessions")
    fun syncReceiptSessionByOrganization(
        @Query("organization_id") organizationId: String?,
        @Query("device_identifier") deviceIdentifier: String?
    ): Deferred<Response<ReceiptSession>>

    /** Answers the new session's id. */
    @POST("protected/receipt_sessions")
    fun createReceiptSession(@Body receiptSession: ReceiptSession): Deferred<Response<Long>>

    // With Response<Void>, only the HTTP status reports whether the update was taken.
    @PUT("protected/receipt_sessions")
    fun updateReceiptSession(@Body receiptSession: ReceiptSession): Deferred<Response<Void>>
}
