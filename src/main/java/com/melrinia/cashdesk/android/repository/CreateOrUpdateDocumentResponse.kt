/*
 * Sends one document to createOrUpdateDocument with a fixed false flag and suspends until the
 * Response carrying a Document returns.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.document.Document
import retrofit2.Response

suspend fun AccountingDocumentsRepository.createOrUpdateDocumentResponse(document: Document): Response<Document> =
    accountingServiceApi.createOrUpdateDocument(
        false,
        document
    ).await()
