/*
 * Sets each inventory item's actual balance to its quantity, then submits the document with those
 * items and suspends until the Response with a Long body arrives.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import retrofit2.Response

suspend fun AccountingDocumentsRepository.createInventoryDocumentResponse(
    items: MutableList<InventoryItem>,
    string: String?,
    document: InventoryDocument
): Response<Long> {
    // The caller's items are changed in place before the request, so they keep the copied balance
    // even if the call fails.
    items.forEach { it.actualBalance = it.quantity }
    return accountingServiceApi.createInventoryDocument(
        string,
        DocumentContainer(document, items),
        false
    ).await()
}
