package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptFiscalInfo
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Receipts sent to the backend after sale, and their fiscal data once the KKM has printed them. */
interface ReceiptsApi {

    /** Answers the receipt's id on the server. */
    @POST("protected/receipts")
    fun addReceipt(@Body container: ReceiptServerContainer): Deferred<Response<Long>>

    @POST("protected/receipts/list/read")
    fun getReceiptList(
        @Query("query") query: String,
        @Query("begin_date") dateFrom: Long,
        @Query("end_date") dateTo: Long
    ): Deferred<Response<List<ReceiptServerContainer>>>

    @GET("protected/receipts/{id}")
    fun getReceipt(@Path("id") id: Long): Deferred<Response<ReceiptServerContainer>>

    /** Sends the receipt with the given event id to the e-mail address again. */
    @POST("protected/receipts/resend")
    fun resendReceipt(
        @Query("organization_id") organizationId: String,
        @Query("event_id") eventId: Long,
        @Query("email") email: String
    ): Deferred<Response<ResponseBody>>

    @PUT("protected/receipts/fiscal_info")
    fun updateReceiptFiscalInfo(@Body fiscalInfo: ReceiptFiscalInfo): Deferred<Response<ResponseBody>>
}
