/*
 * Loads one purchase invoice with its items by numeric key through the repository's API and
 * returns the Retrofit response as received.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import retrofit2.Response

internal suspend fun fetchPurchaseInvoiceDocument(
    repository: AccountingDocumentsRepository,
    authToken: String,
    documentKey: Long
): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> {
    // The key is passed before the token, the reverse of this function's parameter order.
    return repository.api.getPurchaseInvoiceDocument(documentKey, authToken)
}
