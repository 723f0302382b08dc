package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.CheckMarkCodeRequest
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeProductResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Marking-system (CZ) checks of mark codes. The URLs are absolute: their prefixes come from the
 * CDN list the backend hands out, so the base URL of the Retrofit instance is not used.
 */
interface MarkCodeProductInfoApi {

    @GET
    fun getCdnInfo(@Url url: String, @Header("X-API-KEY") token: String): Deferred<Response<ResponseBody>>

    @GET
    fun getCdnHealthCheck(@Url url: String, @Header("X-API-KEY") token: String): Deferred<Response<ResponseBody>>

    @POST
    fun getMarkCodeItemInfo(
        @Url fullUrl: String,
        @Query("code") markCode: String,
        @Body markCodeRequest: CheckMarkCodeRequest
    ): Deferred<Response<MarkCodeProductResponse>>
}
