/*
 * Builds a Nomenclature lookup for a loaded purchase invoice: every item's nomenclatureId is
 * collected and the API is asked for those records in one call.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal suspend fun fetchPurchaseInvoiceCalretec(
    repository: AccountingDocumentsRepository,
    authToken: String,
    invoiceContainer: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>
): Response<List<Nomenclature>> {
    // Order and duplicates are kept. Any null nomenclatureId throws before a request is made, and
    // an empty item list yields an empty key list.
    val keys = invoiceContainer.items.map { item -> item.nomenclatureId!! }
    return repository.api.nomenclatureByIdList(authToken, keys)
}
