/*
 * Fetches organization short names, purchase orders, contractors, categories and dashboard reports
 * from EdoApi. Every method wraps its request in HttpUtils.safeApiCall, awaits the deferred
 * response inside it and returns the value unwrapped with right(). Methods that take an
 * organizationId pass it straight through. The rest read the current organization from UserContext
 * at call time, so one must be set before they run.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalCategory
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalSalesReportResponse
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesResponse
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.rest.api.EdoApi
import com.melrinia.cashdesk.android.utils.HttpUtils

/**
 * Holds only the injected api and userContext; logInterceptor is accepted but not stored.
 */
class EdoRepository (
    val api: EdoApi,
    logInterceptor: Logger,
    val userContext: UserContext
) {
    /**
     * The api call takes the set of ids first and the requesting organizationId second, the
     * reverse of this method's order.
     */
    suspend fun getOrganizationsShortNames(organizationId: String, organizationIds: Set<String>): Map<String, String> =
        HttpUtils.safeApiCall { api.getOrganizationsShortNames(organizationIds, organizationId).await() }
            .right()

    /**
     * The !! throws NullPointerException inside the safeApiCall block when UserContext has no
     * current organization.
     */
    suspend fun getOrderList(startDate: Long, endDate: Long): List<GlobalPurchaseOrderWithConversion> =
        HttpUtils.safeApiCall { api.getOrderList(userContext.getCurrentOrganization()!!, startDate, endDate).await() }
            .right()

    suspend fun getContractors(organizationId: String): List<Contractor> =
        HttpUtils.safeApiCall { api.getContractors(organizationId).await() }
            .right()

    suspend fun getCategories(organizationId: String): List<GlobalCategory> =
        HttpUtils.safeApiCall { api.getCategories(organizationId).await() }
            .right()

    /**
     * The date range goes to the api unchanged along with a fixed -1 as the last argument.
     */
    suspend fun getDashboardSalesReport(fromDate: Long, toDate: Long): GlobalSalesReportResponse =
        HttpUtils.safeApiCall { api.getDashboardSalesReport(
            userContext.getCurrentOrganization()!!,
            fromDate,
            toDate,
            -1
        ).await()}
            .right()

    /**
     * filterByStock is forwarded unchanged alongside the current organization.
     */
    suspend fun getDashboardStockSalesReport(filterByStock: Boolean): PremiumDashboardStockSalesResponse =
        HttpUtils.safeApiCall { api.getDashboardStockSalesReport(
            userContext.getCurrentOrganization()!!,
            filterByStock
        ).await()}
            .right()

    /**
     * Both enum selectors are forwarded as given; this method does no mapping between view and
     * report types.
     */
    suspend fun getDashboardCategoryStockReport(
        viewType: GlobalStockReportViewType,
        reportType: GlobalStockReportType
    ): GlobalDashboardCategoryStockReportResponse =
        HttpUtils.safeApiCall { api.getDashboardCategoryStockReport(
            userContext.getCurrentOrganization()!!,
            viewType,
            reportType
        ).await() }
            .right()
    /**
     * Uses the same current-organization lookup and date range as getDashboardSalesReport but
     * without the extra argument.
     */
    suspend fun getGlobalDashboardTabsInfo(fromDate: Long, toDate: Long): PremiumDashboard =
        HttpUtils.safeApiCall { api.getGlobalDashboardTabsInfo(
            userContext.getCurrentOrganization()!!,
            fromDate,
            toDate
        ).await()}
            .right()
}
