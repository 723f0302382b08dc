/*
 * Declares reads of plugin settings: payment QR links for a trade object, parameter lists per
 * provider or per trade object, a PayMe softpos key, SBP key values and the list of SBP providers.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.SbpProvider
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.core.plugins.QrLink
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Plugin configuration served by the backend's plugins API (from the host root). */
interface PluginsApi {

    // The leading slash makes Retrofit resolve this path from the host root, dropping any path in
    // the base URL; the other slash-prefixed calls here do the same.
    @GET("/plugins-api/protected/nspk/execute/links")
    fun getNspkLinks(@Query("trade_object_id") tradeObjectId: String): Deferred<Response<List<QrLink>>>

    @GET("/plugins-api/protected/{artifact_id}/config")
    fun loadConfiguration(
        @Path("artifact_id") providerId: String,
        @Query("provider_type") providerType: String
    ): Deferred<Response<List<ParamInfo>>>

    @GET("/plugins-api/protected/config")
    fun loadConfigurationByTo(
        @Query("trade_object_type") tradeObjectType: String,
        @Query("trade_object_value") tradeObjectValue: String
    ): Deferred<Response<List<ParamInfo>>>

    @GET("/plugins-api/protected/payme/softpos/key")
    fun loadPayMeSoftposKey(
        @Query("to") to: String,
        @Query("to_id") toId: String
    ): Deferred<Response<PayMeToken>>

    // Unlike its neighbours, this path is relative, so it lands under the base URL's path; the
    // answer is a plain string-to-string map.
    @GET("protected/sbp_key/{organization_id}/")
    fun getSpbKeyConfig(@Path("organization_id") organizationId: String): Deferred<Response<Map<String, String>>>

    @GET("/plugins-api/marketplace/provider/list/read")
    fun getSbpProviders(): Deferred<Response<List<SbpProvider>>>
}
