/*
 * Requests displacement documents, giving one time bound as epoch milliseconds, and suspends for a
 * Response holding a list.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import java.util.Calendar
import retrofit2.Response

/**
 * Only from comes from the caller; the other bound is fixed at 0L ahead of it.
 */
suspend fun AccountingDocumentsRepository.listDisplacementDocumentsResponse(
    from: Calendar,
    string: String?
): Response<List<DisplacementDocument>> =
    accountingServiceApi.getListDisplacementDocument(
        string,
        0L,
        from.timeInMillis
    ).await()
