/*
 * Declares the Retrofit calls that move online orders between the server and the till. Reads cover
 * paged lists of the available pool and the cashier's own orders, and look-ups by id, route sheet
 * or phone. Writes cover status, items, whole containers and locks. Most calls return a Deferred
 * of Response to await; loadMy is a suspend variant of getMyOrders. A non-2xx reply comes back
 * with a null body, so callers check the status before using it.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatus
import com.melrinia.cashdesk.android.core.documents.orders.Page
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Online orders: the available pool, the cashier's own, status changes and locks. */
interface OnlineOrdersApi {

    // The first argument goes out as organization_id whatever its name; a null limit or offset is
    // omitted, leaving paging to the server's defaults.
    @GET("protected/online_orders/available")
    fun getAvailableOrders(
        @Query("organization_id") vchDataContour: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Deferred<Response<Page<OnlineOrderContainer>>>

    @GET("protected/online_orders/my_orders")
    fun getMyOrders(
        @Query("organization_id") organizationId: String,
        @Query("limit") limit: Long?,
        @Query("offset") offset: Long?
    ): Deferred<Response<Page<OnlineOrderContainer>>>

    // Same endpoint as getMyOrders, but offset comes before limit here, so positional arguments
    // copied from getMyOrders would swap the two values.
    @GET("protected/online_orders/my_orders")
    suspend fun loadMy(
        @Query("organization_id") organizationId: String,
        @Query("offset") offset: Long?,
        @Query("limit") limit: Long?
    ): Response<Page<OnlineOrderContainer>>

    @GET("protected/online_orders/finished")
    fun getFinishedOrders(@Query("organization_id") organizationId: String): Deferred<Response<List<OnlineOrderContainer>>>

    // Each trade object id becomes its own trade_object_id parameter; an empty list sends none.
    @POST("protected/online_orders/list/read")
    fun getOrganizationOnlineOrderList(
        @Query("organization_id") organizationId: String,
        @Query("trade_object_id") tradeObjectIds: List<String>
    ): Deferred<Response<List<OnlineOrder>>>

    @POST("protected/online_orders/list/read/details")
    fun getOrganizationOnlineOrderContainerListByRouteSheetDocumentId(
        @Query("organization_id") organizationId: String,
        @Query("trade_object_id") tradeObjectIds: List<String>,
        @Query("route_sheet_document_id") routeSheetDocumentId: Long,
        @Query("begin_date") dateFrom: Long,
        @Query("end_date") dateTo: Long
    ): Deferred<Response<List<OnlineOrderContainer>>>

    @GET("protected/online_orders/details/{id}")
    fun getOnlineOrderContainer(@Path("id") id: Long): Deferred<Response<OnlineOrderContainer>>

    // Hits the same details URL as getOnlineOrderContainer; only the parameter name differs.
    @GET("protected/online_orders/details/{id}")
    fun getOnlineOrderContainerByOnlineOrderId(@Path("id") documentId: Long): Deferred<Response<OnlineOrderContainer>>

    @GET("protected/online_orders/search")
    fun search(
        @Query("phone") phone: String,
        @Query("status") statuses: List<String>,
        @Query("cashbox_ukey") cashboxUkey: String
    ): Deferred<Response<List<OnlineOrderContainer>>>

    @PUT("protected/online_orders/{id}/status")
    fun updateOnlineOrderStatus(
        @Path("id") id: Long,
        @Body status: OnlineOrderStatus
    ): Deferred<Response<ResponseBody>>

    @PUT("protected/online_orders/{id}/full")
    fun updateOnlineOrderContainer(
        @Path("id") id: Long,
        @Body container: OnlineOrderContainer
    ): Deferred<Response<ResponseBody>>

    @PUT("protected/online_orders/{id}/items")
    fun updateOnlineOrderItems(
        @Path("id") id: Long,
        @Body items: List<OnlineOrderItem>
    ): Deferred<Response<ResponseBody>>

    // Response<Void> carries only the status; there is no body to read.
    @PUT("protected/online_orders/list/full")
    fun updateOnlineOrders(@Body orders: List<OnlineOrderContainer>): Deferred<Response<Void>>

    // JvmSuppressWildcards keeps the Java parameter type free of a wildcard, which Retrofit's
    // parameter check requires; each element is serialized by whatever converter is installed.
    @PUT("protected/online_orders/list/info")
    fun updateOrdersInfo(@Body orders: List<@JvmSuppressWildcards Any>): Deferred<Response<ResponseBody>>

    /** Locks the orders under the key until the given time; a null time releases them. */
    @PUT("protected/online_orders/lock")
    fun lockOrders(@Query("key") key: String, @Query("until") until: Long?): Deferred<Response<ResponseBody>>
}
