/*
 * Creates a trade object and answers its new id as a String, and replaces one by id with the body
 * sent to updateTradeObject.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Trade objects (shops) of an organization. */
interface TradeObjectApi {

    /** Answers the new trade object's id. */
    @POST("protected/trade_objects")
    fun createTradeObject(@Body tradeObject: TradeObject): Deferred<Response<String>>

    /**
     * The id is a String path segment, matching the String id that createTradeObject answers.
     */
    @PUT("protected/trade_objects/{id}")
    fun updateTradeObject(@Path("id") id: String, @Body tradeObject: TradeObject): Deferred<Response<ResponseBody>>
}
