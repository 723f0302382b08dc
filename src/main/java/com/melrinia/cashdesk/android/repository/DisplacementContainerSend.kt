/*
 * Sends a displacement document to the server. The header and its items are wrapped together in
 * one DocumentContainer and posted through the repository's API. The caller gets the typed
 * response back.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

internal suspend fun sendDisplacementContainer(
    repository: AccountingDocumentsRepository,
    authToken: String,
    documentHeader: DisplacementDocument,
    documentItems: List<DisplacementItem>
): Response<DocumentContainer<DisplacementDocument, DisplacementItem>> {
    // Items go in exactly as given, so an empty list still sends a container that holds only the
    // header.
    val documentContainer = DocumentContainer(
        document = documentHeader,
        items = documentItems
    )
    // The function suspends here until the call's result has been awaited, then returns that
    // response unchanged.
    return repository.api.createDisplacementDocument(authToken, documentContainer).await()
}
