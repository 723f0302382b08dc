/*
 * Adds a suspending repository call that fetches a shop's purchase order document containers
 * between two Calendar bounds and returns the raw Retrofit response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseDocumentContainer
import retrofit2.Response
import java.util.Calendar
import kotlinx.coroutines.Deferred

internal suspend fun AccountingDocumentsRepository.syncPurchaseOrdersList(
        shopId: String,
        startDate: Calendar,
        endDate: Calendar
    ) : Response<List<PurchaseDocumentContainer>> {
        // Both bounds are sent as epoch milliseconds through timeInMillis, so each Calendar's time
        // zone does not shift the instant.
        val purchaseOrdersListDeferred: Deferred<Response<List<PurchaseDocumentContainer>>> = api.getListPurchaseOrderDocument(
            shopId,
            startDate.timeInMillis,
            endDate.timeInMillis
        )

        return purchaseOrdersListDeferred.await()
    }
