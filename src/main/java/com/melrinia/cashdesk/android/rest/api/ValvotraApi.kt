/*
 * Declares the Retrofit calls for one instalment order's life: creating it at a terminal, reading
 * its state, refunding it and cancelling it. Each call returns a Deferred Response, so the caller
 * awaits it and checks the status and body itself. The leading slash in every path makes Retrofit
 * resolve it against the host root rather than the base URL's path.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.valvotra.cancel.CancelOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.info.CancelResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.info.OrderInfoResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.info.RefundResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Instalment (pay-later) orders, through the backend's plugins API; uuid is the idempotency key. */
interface ValvotraApi {

    /**
     * The answer has the same shape as getOrderInfo's, so the new order's id and status come back
     * at once.
     */
    @POST("/plugins-api/protected/valvotra/execute/orders")
    fun createTerminalOrder(
        @Query("organization_id") organizationId: String,
        @Header("Idempotency-Key") uuid: String,
        @Body request: CreateTerminalOrderRequest
    ): Deferred<Response<OrderInfoResponse>>

    @GET("/plugins-api/protected/valvotra/execute/orders/{id}")
    fun getOrderInfo(
        @Path("id") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("Idempotency-Key") uuid: String
    ): Deferred<Response<OrderInfoResponse>>

    /**
     * The body nests as order, then refund, then the reason, item lines and parameters; the answer
     * holds only the amount refunded so far.
     */
    @POST("/plugins-api/protected/valvotra/execute/orders/{id}/refund")
    fun refundOrder(
        @Path("id") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("Idempotency-Key") uuid: String,
        @Body request: RefundOrderRequest
    ): Deferred<Response<RefundResponse>>

    /**
     * Answers just the order's new status.
     */
    @POST("/plugins-api/protected/valvotra/execute/orders/{id}/cancel")
    fun cancelOrder(
        @Path("id") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("Idempotency-Key") uuid: String,
        @Body request: CancelOrderRequest
    ): Deferred<Response<CancelResponse>>
}
