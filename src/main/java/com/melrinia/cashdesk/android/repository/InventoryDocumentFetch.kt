/*
 * Loads one inventory document with its items by numeric key, asking the repository's API for a
 * container of InventoryDocument and InventoryItem and returning the Retrofit response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import retrofit2.Response

internal suspend fun fetchInventoryDocument(
    repository: AccountingDocumentsRepository,
    authToken: String,
    documentKey: Long
): Response<DocumentContainer<InventoryDocument, InventoryItem>> {
    // The API takes the key before the token, the reverse of this function's parameter order.
    return repository.api.inventoryDetails(documentKey, authToken)
}
