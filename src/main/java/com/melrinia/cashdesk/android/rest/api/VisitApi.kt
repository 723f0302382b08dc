/*
 * Declares Retrofit calls that read the last visit and mark arrival or leaving at a trade object,
 * with paths relative to the base URL.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.Visit
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** The employee's arrival and leaving marks at a trade object. */
interface VisitApi {

    @GET("protected/visits/last")
    fun getLastVisit(@Query("trade_object_id") tradeObjectId: String?): Deferred<Response<Visit>>

    @POST("protected/visits/arrival")
    fun markArrivalTime(@Query("trade_object_id") tradeObjectId: String?): Deferred<Response<Void>>

    @POST("protected/visits/leaving")
    fun markLeavingTime(@Query("trade_object_id") tradeObjectId: String?): Deferred<Response<Void>>

    // Sends the same request as getLastVisit without the trade_object_id query, which Retrofit
    // also drops when that argument is null.
    @GET("protected/visits/last")
    fun visitRequest(): Deferred<Response<Visit>>

    // Sends the same request as markLeavingTime with no trade_object_id.
    @POST("protected/visits/leaving")
    fun marking(): Deferred<Response<Void>>
}
