/*
 * Declares the Retrofit endpoints for registering, reading and cancelling SBP QR codes and for
 * creating and reading refunds. Each method returns a Call that does nothing until the caller runs
 * it. Paths are relative to the client's base URL. Every endpoint except registerQr takes the full
 * Authorization header value as its first argument.
 */
package com.melrinia.cashdesk.android.raiffeisen_sbp.protocol

import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrPayment
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundRequest
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRefundResponse
import com.melrinia.cashdesk.android.raiffeisen_sbp.bean.QrRegistrationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RaiffeisenApi {

    @POST("api/sbp/v2/qrs")
    fun registerQr(@Body qrPayment: QrPayment?): Call<QrRegistrationResponse>

    @GET("api/sbp/v2/qrs/{qrId}")
    fun getQrInfo(@Header("Authorization") secretKey: String?, @Path("qrId") qrId: String?): Call<QrRegistrationResponse>

    @GET("api/sbp/v1/qr/{qrId}/payment-info")
    fun getQrPayment(@Header("Authorization") secretKey: String?, @Path("qrId") qrId: String?): Call<QrPayment>

    @POST("api/payments/v2/orders/{orderId}/refunds/{refundId}")
    fun refundQrPayment(@Header("Authorization") secretKey: String?, @Path("orderId") orderId: String?, @Path("refundId") refundId: String?,
            @Body qrRefundRequest: QrRefundRequest?): Call<QrRefundResponse>

    @GET("api/payments/v2/orders/{orderId}/refunds/{refundId}")
    fun getRefundQrPayment(@Header("Authorization") secretKey: String?, @Path("refundId") refundId: String?, @Path("orderId") orderId: String?): Call<QrRefundResponse>

    @DELETE("api/sbp/v2/qrs/{qrId}")
    fun cancelQr(@Header("Authorization") secretKey: String?, @Path("qrId") qrId: String?): Call<Unit>
}
