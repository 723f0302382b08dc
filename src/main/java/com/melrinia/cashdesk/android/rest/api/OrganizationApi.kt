/*
 * Declares the Retrofit calls for an organization's set-up. They list organizations and their
 * trade objects; read permissions, properties, tariffs, payment types and the partner key; create
 * or update an organization; look up registry details by INN; and upload logs. Each returns a
 * Deferred Response whose status the caller checks before reading the body.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.EntityType
import com.melrinia.cashdesk.android.core.beans.OrganizationPaymentTypes
import com.melrinia.cashdesk.android.rest.bean.organization.IndicatorResponse
import com.melrinia.cashdesk.android.rest.bean.organization.Organization
import com.melrinia.cashdesk.android.rest.bean.organization.OrganizationMember
import com.melrinia.cashdesk.android.rest.bean.organization.Tariff
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Organizations of the signed-in user, their trade objects, permissions, properties and tariffs. */
interface OrganizationApi {

    @POST("protected/organizations/list/read")
    fun getOrganizations(): Deferred<Response<List<Organization>>>

    /**
     * Posts to a list/read endpoint with only the organization as a query parameter and no body.
     */
    @POST("protected/trade_objects/list/read")
    fun getTradeObjects(@Query("organization_id") organizationId: String): Deferred<Response<List<TradeObject>>>

    /**
     * Answers one OrganizationMember for the given organization from the permissions details
     * endpoint.
     */
    @GET("protected/permissions/details")
    fun getPermissionDetails(@Query("organization_id") organizationId: String): Deferred<Response<OrganizationMember>>

    /** One property's raw value. */
    @GET("protected/properties/value")
    fun getOrgProperty(
        @Query("entity_id") entityId: String,
        @Query("entity_type") entityType: EntityType,
        @Query("name") name: String
    ): Deferred<Response<String>>

    @GET("protected/organizations/{id}/tariffs")
    fun getOrganizationCurrentTariffs(@Path("id") organizationId: String?): Deferred<Response<List<Tariff>>>

    @GET("protected/organizations/{id}/payment_types")
    fun getCustomPaymentTypes(@Path("id") organizationId: String): Deferred<Response<OrganizationPaymentTypes>>

    /** Answers the new organization's id. */
    @POST("protected/organizations")
    fun createOrganization(@Body organization: Organization): Deferred<Response<String>>

    /** Registry details of an organization by its INN. */
    @GET("indicator")
    fun findIndicator(@Query("inn") inn: String): Deferred<Response<IndicatorResponse>>

    /**
     * The partner key rides as a query parameter beside the organization body; with
     * Response<Void>, only the status tells success.
     */
    @PUT("protected/organizations")
    fun updateOrganization(
        @Query("partner_key") partnerKey: String,
        @Body organization: Organization
    ): Deferred<Response<Void>>

    /**
     * The key comes back as a raw ResponseBody, so the caller reads and closes it itself.
     */
    @GET("protected/organizations/{id}/partner_key")
    fun getOrganizationPartnerKey(@Path("id") organizationId: String?): Deferred<Response<ResponseBody>>

    /**
     * Sends a multipart request made of the prepared file part plus a second part named file that
     * carries the file name; the organization goes as a query parameter.
     */
    @Multipart
    @POST("protected/exchange/upload/logs")
    fun uploadLogs(
        @Query("organization_id") organizationId: String,
        @Part file: MultipartBody.Part,
        @Part("file") fileName: RequestBody
    ): Deferred<Response<ResponseBody>>
}
