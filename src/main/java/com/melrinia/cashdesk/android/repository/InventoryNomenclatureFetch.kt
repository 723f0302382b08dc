/*
 * Builds a Nomenclature lookup for a loaded inventory: it gathers each item's nomenclatureId and
 * requests all those records in a single API call.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal suspend fun fetchInventoryCalretec(
    repository: AccountingDocumentsRepository,
    authToken: String,
    inventoryContainer: DocumentContainer<InventoryDocument, InventoryItem>
): Response<List<Nomenclature>> {
    // Item order and duplicates are kept. A null nomenclatureId throws before any request is sent,
    // and an empty item list sends an empty key list.
    val keys = inventoryContainer.items.map { item -> item.nomenclatureId!! }
    return repository.api.nomenclatureByIdList(authToken, keys)
}
