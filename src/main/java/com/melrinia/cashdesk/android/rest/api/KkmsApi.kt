/*
 * Declares KKM and card terminal endpoints. Every call returns a Deferred that the caller awaits.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import com.melrinia.cashdesk.android.rest.bean.shared_kkm.SharedKkmReceiver
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** The organization's KKMs (cash registers) and card terminals on the backend. */
interface KkmsApi {

    // Lists through a POST that carries only the organization query.
    @POST("protected/kkms/list/read")
    fun getKkms(@Query("organization_id") organizationId: String): Deferred<Response<List<KkmServerInfo>>>

    @GET("protected/kkms/{id}")
    fun getKkm(@Path("id") id: Long): Deferred<Response<KkmServerInfo>>

    /** Answers the new KKM's id. */
    @POST("protected/kkms")
    fun addKkm(@Body kkmInfo: KkmServerInfo): Deferred<Response<Long>>

    @DELETE("protected/kkms/{id}")
    fun deleteKkm(@Path("id") id: Long): Deferred<Response<ResponseBody>>

    // A null ip or port leaves that query parameter out, while a null id makes Retrofit throw when
    // it builds the path.
    @PUT("protected/kkms/{id}/ip")
    fun setKkmIp(
        @Path("id") id: Long?,
        @Query("ip") ip: String?,
        @Query("port") port: Int?
    ): Deferred<Response<ResponseBody>>

    // Looks up the shared-KKM receiver by organization and KKM id, both sent as query parameters.
    @GET("protected/shared_kkms/receiver")
    fun getSharedKkmReceiver(
        @Query("organization_id") organizationId: String,
        @Query("kkm_id") kkmId: Long
    ): Deferred<Response<SharedKkmReceiver>>

    /** Answers the new terminal's id. */
    @POST("protected/card_providers")
    fun addCardTerminal(@Body terminal: CardTerminal): Deferred<Response<Long?>>
}
