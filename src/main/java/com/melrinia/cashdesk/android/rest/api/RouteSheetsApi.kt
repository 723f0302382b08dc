/*
 * Reads couriers' route sheets by filters, id or number, assigns one, and writes a changed sheet
 * back as a document container of its header and orders.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetDocument
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/** Couriers' route sheets. */
interface RouteSheetsApi {

    // The organization is a path segment; each courier id and status becomes a repeated query
    // parameter, and an empty list sends none.
    @POST("protected/{organization}/route_sheet/list/read")
    fun getList(
        @Path("organization") organizationId: String,
        @Query("courier_id") couriers: List<Long>,
        @Query("status") statuses: List<String>,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long
    ): Deferred<Response<List<RouteSheetDocument>>>

    @GET("protected/route_sheet/{id}")
    fun getRouteSheet(@Path("id") id: Long?): Deferred<Response<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>>

    // Answers a list of containers rather than a single one.
    @GET("protected/route_sheet/find")
    fun findRouteSheet(
        @Query("number") number: String,
        @Query("organization_id") organizationId: String
    ): Deferred<Response<List<DocumentContainer<RouteSheetDocument, RouteSheetOrder>>>>

    // Posts with no body; the sheet id in the path alone identifies what is assigned.
    @POST("protected/route_sheet/{id}/assign")
    fun assignRouteSheet(@Path("id") id: Long): Deferred<Response<ResponseBody>>

    @PUT("protected/route_sheet/{id}")
    fun updateRouteSheet(
        @Path("id") id: Long,
        @Body routeSheet: DocumentContainer<RouteSheetDocument, RouteSheetOrder>
    ): Deferred<Response<ResponseBody>>
}
