/*
 * Adds a suspending repository call that requests one shop's purchase invoices for a given date
 * string and hands back the raw Retrofit response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import retrofit2.Response
import kotlinx.coroutines.Deferred

internal suspend fun AccountingDocumentsRepository.syncPurchaseInvoices(
        shopId: String,
        date: String
    ) : Response<List<PurchaseInvoice>> {
        val purchaseInvoiceListDeferred: Deferred<Response<List<PurchaseInvoice>>> = api.getPurchaseInvoiceList(
            shopId,
            date,
        )

        // Suspends the caller until the deferred request finishes.
        return purchaseInvoiceListDeferred.await()
    }
