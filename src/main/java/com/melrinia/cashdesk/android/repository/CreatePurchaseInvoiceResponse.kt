/*
 * Packs a purchase invoice and its items into one DocumentContainer, submits it with a fixed false
 * flag, and suspends for a Response holding a container of the same types.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * The invoice is read from the Ref holder's element once, when the container is built, so
 * reassigning the holder afterwards does not change what is sent.
 */
suspend fun AccountingDocumentsRepository.createPurchaseInvoiceResponse(
    purchaseInvoice: Ref.ObjectRef<PurchaseInvoice>,
    items: MutableList<PurchaseInvoiceItem>,
    string: String?
): Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>> = accountingServiceApi.createPurchaseInvoice(
    string,
    false,
    DocumentContainer(purchaseInvoice.element, items)
).await()
