/*
 * Declares what the embedded web server calls on the backend. Four untyped proxy methods take the
 * whole target in their @Url argument and answer the raw ResponseBody. Typed endpoints cover KKM
 * registration, payment terminal settings, certificates and the buyer screen. The proxy methods
 * suspend, while the typed ones return a Deferred for the caller to await.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.melrinia.cashdesk.android.rest.bean.web_server.KkmRegistrationInfo
import com.melrinia.cashdesk.android.rest.bean.web_server.PaymentTerminalSetting
import com.melrinia.cashdesk.android.rest.bean.web_server.WebServerKktType
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * The backend as the device's embedded web server sees it: a plain proxy (get/post/put/delete of
 * any path) plus the boxed-KKM registration, terminal and buyer-screen endpoints. Built on the
 * Retrofit instance that does not follow redirects.
 */
interface BackendApi {

    // @Url overrides the base-relative path entirely. On GET the body is sent as a "body" query
    // value turned into text, and a null body adds no parameter.
    @GET
    suspend fun get(@Url path: String, @Query("body") body: Any?): Response<ResponseBody>

    @POST
    suspend fun post(@Url path: String, @Body body: Any?): Response<ResponseBody>

    @PUT
    suspend fun put(@Url path: String, @Body body: Any?): Response<ResponseBody>

    // Declared with @HTTP because Retrofit's @DELETE annotation does not allow a @Body. hasBody =
    // true lets the proxy forward one.
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(@Url path: String, @Body body: Any?): Response<ResponseBody>

    @GET("protected/web_server/buyer_screen")
    fun getBuyerScreen(
        @Query("composite_key") compositeKey: String,
        @Query("type") screenType: BuyerScreenType
    ): Deferred<Response<ResponseBody>>

    // Uses the same path shape as getKkmRegistration, so both send the same URL for the same
    // value; only the parameter name differs.
    @GET("protected/web_server/kkms/{id}/registration")
    fun getRegistrationData(@Path("id") kkmId: String): Deferred<Response<KkmRegistrationInfo>>

    @GET("protected/web_server/kkms/sn/{sn}")
    fun getKkmBySn(@Path("sn") sn: String): Deferred<Response<KkmRegistrationInfo>>

    @GET("protected/web_server/kkms/{factory_number}/registration")
    fun getKkmRegistration(@Path("factory_number") factoryNumber: String): Deferred<Response<KkmRegistrationInfo>>

    @GET("protected/web_server/kkms/{id}/terminal")
    fun getTerminalConfig(
        @Path("id") kkmId: String,
        @Query("type") type: WebServerKktType
    ): Deferred<Response<PaymentTerminalSetting>>

    @POST("protected/web_server/terminals")
    fun saveTerminal(@Body terminal: CardTerminal): Deferred<Response<ResponseBody>>

    @GET("protected/web_server/kkms/{id}/certificates")
    fun getCrtFiles(@Path("id") kkmId: String): Deferred<Response<ResponseBody>>
}
