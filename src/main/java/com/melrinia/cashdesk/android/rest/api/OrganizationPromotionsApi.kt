/*
 * Fetches the organization's promotion entries for a platform, reads Promotion details for a list
 * of ids in one request, and writes back one organization promotion by id.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Promotions offered to the organization in the app. */
interface OrganizationPromotionsApi {

    @GET("protected/organization_promotions")
    fun getOrganizationPromotions(
        @Query("organization_id") organizationId: String,
        @Query("platform") platform: String
    ): Deferred<Response<List<OrganizationPromotion>>>

    @POST("protected/promotions/list/read")
    fun getPromotions(@Body ids: List<Long>): Deferred<Response<List<Promotion>>>

    // The body is a plain String handed to the installed converter, and the raw reply body is
    // returned.
    @PUT("protected/organization_promotions/{id}")
    fun updateOrganizationPromotion(@Path("id") id: Long, @Body body: String): Deferred<Response<ResponseBody>>
}
