/*
 * Declares suspend Retrofit calls, so each returns its Response directly, without a Deferred. The
 * EGAIS calls chain by type: the UTM found for a branch is the body of the mark look-up, and the
 * EgaisMark answered there is the body of the product look-up. The EgaisProduct then feeds the
 * producer and product-link look-ups. Keg openings are created, closed, batch-synced after offline
 * work, and read back by organization, trade object and status. A bottle opening gets a server id
 * from query parameters alone.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpening
import com.melrinia.cashdesk.android.core.documents.keg_openings.KegOpeningStatus
import com.melrinia.cashdesk.android.db.entity.KegOpeningEntity
import com.melrinia.cashdesk.client.bean.EgaisMark
import com.melrinia.cashdesk.client.bean.EgaisOrganization
import com.melrinia.cashdesk.client.bean.EgaisProduct
import com.melrinia.cashdesk.client.bean.EgaisProductLink
import com.melrinia.cashdesk.client.bean.EgaisUtm
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Opening of tare: strong alcohol bottles and beer kegs, with the EGAIS look-ups behind them (the
 * branch's UTM, a bottle's mark, its product, producers and product codes) and the sync of keg
 * openings with the server.
 */
interface TareOpeningApi {

    /**
     * Nullable branch, supplier and workplace ids are dropped from the query when null; the
     * terminal id is always sent.
     */
    @GET("protected/egais/utm")
    suspend fun egaisUtmRequest(
        @Query("branch_id") branchId: String?,
        @Query("supplier_id") supplierId: String?,
        @Query("workplace_id") workplaceId: String?,
        @Query("terminal_id") terminalId: String
    ): Response<EgaisUtm>

    /**
     * The UTM travels as the body, while the subscriber code and the scanned mark go as query
     * parameters.
     */
    @POST("protected/egais/mark")
    suspend fun markRequest(
        @Query("subscriber_code") subscriberCode: String,
        @Body utm: EgaisUtm,
        @Query("mark") mark: String
    ): Response<EgaisMark>

    @POST("protected/egais/mark/product")
    suspend fun egaisProductRequest(
        @Query("subscriber_code") subscriberCode: String,
        @Body mark: EgaisMark
    ): Response<EgaisProduct>

    @POST("protected/egais/product/organizations")
    suspend fun egaisOrganizationsForProductRequest(
        @Query("subscriber_code") subscriberCode: String,
        @Body product: EgaisProduct
    ): Response<List<EgaisOrganization>>

    /**
     * Takes one product as the body; egaisProductLinksRequest below differs by one letter in name
     * and path and takes a list of alcohol codes instead.
     */
    @POST("protected/egais/product/links")
    suspend fun egaisProductsLinkRequest(
        @Query("subscriber_code") subscriberCode: String,
        @Body product: EgaisProduct
    ): Response<List<EgaisProductLink>>

    @GET("protected/egais/organizations")
    suspend fun egaisOrganizationsRequest(@Query("subscriber_code") subscriberCode: String): Response<List<EgaisOrganization>>

    @GET("protected/egais/products")
    suspend fun allProductsRequest(@Query("subscriber_code") subscriberCode: String): Response<List<EgaisProduct>>

    @POST("protected/egais/products/links")
    suspend fun egaisProductLinksRequest(
        @Query("subscriber_code") subscriberCode: String,
        @Body alcCodes: List<String>
    ): Response<List<EgaisProductLink>>

    /**
     * Every detail of the bottle opening is a query parameter and there is no body; null ids, mark
     * or UTM serial are omitted, while quantity and amount always go as text.
     */
    @POST("protected/egais/bottle_openings")
    suspend fun createEgaisBottleOpeningIdRequest(
        @Query("branch_id") branchId: String?,
        @Query("workplace_id") workplaceId: Long,
        @Query("nomenclature_id") nomenclatureId: Long?,
        @Query("mark") markNumber: String?,
        @Query("utm_serial") utmSerial: String?,
        @Query("quantity") quantity: BigDecimal,
        @Query("amount") amount: BigDecimal
    ): Response<Long>

    /** Answers the server id of the new keg opening. */
    @POST("protected/keg_openings")
    suspend fun createKegOpeningIdRequest(@Body kegOpening: KegOpeningEntity): Response<Long>

    @PUT("protected/keg_openings/close")
    suspend fun closeKegOpeningRequest(@Body kegOpening: KegOpeningEntity): Response<ResponseBody>

    /** Opens on the server the kegs opened here while offline; answers their server ids in the same order. */
    @POST("protected/keg_openings/list")
    suspend fun openedKegsIdsRequest(@Body kegOpenings: List<KegOpeningEntity>): Response<List<Long>>

    /**
     * Sends the ids as the body; since they are a Set, any duplicates are already gone before
     * serialization.
     */
    @PUT("protected/keg_openings/close/list")
    suspend fun closedKegsSyncRequest(@Body ids: Set<Long>): Response<ResponseBody>

    /**
     * The annotation keeps the Set parameters free of Java wildcards, which Retrofit needs; each
     * trade object id and status is repeated as its own query parameter.
     */
    @GET("protected/keg_openings")
    @JvmSuppressWildcards
    suspend fun kegOpeningsRequest(
        @Query("organization_id") organizationId: String?,
        @Query("trade_object_id") tradeObjectIds: Set<String>,
        @Query("status") statuses: Set<KegOpeningStatus>
    ): Response<List<KegOpening>>
}
