package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.AuthorizationResponse
import com.melrinia.cashdesk.android.rest.bean.fiscal_processing.Document
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.DocumentRegistrationResult
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.Kkm
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.KkmQueue
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The fiscal-processing service a shared KKM works for: authorization of the connector token,
 * registering the KKM on a connector, taking a receipt to register, and reporting the outcome.
 * Calls are run synchronously on the worker's thread.
 */
interface FiscalProcessingApi {

    @POST("auth/token")
    fun authorize(@Query("token") token: String): Call<AuthorizationResponse>

    @POST("connectors/{connectorId}/kkms")
    fun createKkm(@Path("connectorId") connectorId: String?, @Body kkm: Kkm): Call<KkmQueue>

    @GET("documents/{documentId}")
    fun getReceiptForRegistration(
        @Path("documentId") documentId: Long,
        @Query("kkm_id") kkmId: Long
    ): Call<Document<Receipt>>

    @POST("documents/{documentId}/registration/success")
    fun registrationReceiptSuccess(
        @Path("documentId") documentId: Long,
        @Body result: DocumentRegistrationResult
    ): Call<ResponseBody>

    @POST("documents/{documentId}/registration/fail")
    fun registrationReceiptFail(
        @Path("documentId") documentId: Long,
        @Body result: DocumentRegistrationResult
    ): Call<ResponseBody>
}
