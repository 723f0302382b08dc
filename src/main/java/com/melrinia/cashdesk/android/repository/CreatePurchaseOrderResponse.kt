/*
 * Forwards a purchase-order container that the caller has already built to the generic
 * createDocument call, with string as the first argument, and suspends until the Response returns
 * a container of the same types.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import retrofit2.Response

suspend fun AccountingDocumentsRepository.createPurchaseOrderResponse(
    string: String?,
    document: DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>
): Response<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>> =
    accountingServiceApi.createDocument(
        string,
        document
    ).await()
