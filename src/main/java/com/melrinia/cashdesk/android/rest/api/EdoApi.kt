/*
 * Declares the organization-to-organization document, dashboard and report endpoints. Every method
 * puts the organization id in the path segment {organization}, not in a query parameter, and
 * returns a Deferred<Response> that the caller awaits. Dates go out as Long values. The report
 * variants are chosen by enum, boolean or category query parameters.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalCategory
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Electronic documents between organizations and the dashboards and reports built on them. */
interface EdoApi {

    /**
     * The ids travel as a JSON body. Because it is a Set, the request carries no duplicate ids,
     * and the answer is a plain string-to-string map.
     */
    @POST("protected/{organization}/edo/organizations/short_names")
    fun getOrganizationsShortNames(
        @Body organizationIds: Set<String>,
        @Path("organization") organizationId: String
    ): Deferred<Response<Map<String, String>>>

    /**
     * begin_date and end_date are Long values, the same form the dashboard calls below use.
     */
    @GET("protected/{organization}/edo/purchase_orders")
    fun getOrderList(
        @Path("organization") organizationId: String,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long
    ): Deferred<Response<List<GlobalPurchaseOrderWithConversion>>>

    @GET("protected/{organization}/edo/contractors")
    fun getContractors(@Path("organization") organizationId: String): Deferred<Response<List<Contractor>>>

    @GET("protected/{organization}/edo/categories")
    fun getCategories(@Path("organization") organizationId: String): Deferred<Response<List<GlobalCategory>>>

    /**
     * category_id is a non-null Long, so every sales report request carries a category filter.
     */
    @GET("protected/{organization}/dashboard/sales")
    fun getDashboardSalesReport(
        @Path("organization") organizationId: String,
        @Query("begin_date") fromDate: Long,
        @Query("end_date") toDate: Long,
        @Query("category_id") categoryId: Long
    ): Deferred<Response<GlobalSalesReportResponse>>

    /**
     * filter_by_stock is always sent, as true or false.
     */
    @GET("protected/{organization}/dashboard/stock_sales")
    fun getDashboardStockSalesReport(
        @Path("organization") organizationId: String,
        @Query("filter_by_stock") filterByStock: Boolean
    ): Deferred<Response<PremiumDashboardStockSalesResponse>>

    /**
     * Retrofit turns the two enum values into query text with toString() unless a converter
     * factory supplies a string converter for them.
     */
    @GET("protected/{organization}/dashboard/category_stock")
    fun getDashboardCategoryStockReport(
        @Path("organization") organizationId: String,
        @Query("view_type") viewType: GlobalStockReportViewType,
        @Query("report_type") reportType: GlobalStockReportType
    ): Deferred<Response<GlobalDashboardCategoryStockReportResponse>>

    /**
     * Uses the same begin_date and end_date pair as the sales report, for the data behind the
     * dashboard tabs.
     */
    @GET("protected/{organization}/dashboard/tabs")
    fun getGlobalDashboardTabsInfo(
        @Path("organization") organizationId: String,
        @Query("begin_date") fromDate: Long,
        @Query("end_date") toDate: Long
    ): Deferred<Response<PremiumDashboard>>
}
