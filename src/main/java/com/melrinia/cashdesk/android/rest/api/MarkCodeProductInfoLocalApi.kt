package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** The marking local module on the LAN (base http://LOCAL_MODULE_IP:LOCAL_MODULE_PORT/api/vN/). */
interface MarkCodeProductInfoLocalApi {

    @GET("status")
    fun getStatus(): Deferred<Response<ResponseBody>>

    @GET("cis/check")
    fun checkCis(@Query("cis") cis: String): Deferred<Response<ResponseBody>>
}
