/*
 * Wraps a displacement document and its items in a container and sends it as an update keyed by
 * the document's id, through api rather than accountingServiceApi.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import retrofit2.Response

suspend fun AccountingDocumentsRepository.updateDisplacementDocumentContainer(
    document: DisplacementDocument,
    string: String?,
    items: MutableList<DisplacementItem>
): Response<DocumentContainer<DisplacementDocument, DisplacementItem>> =
    api.updateDisplacementDocument(
        document.id!!,
        string,
        DocumentContainer(document, items)
    ).await()
