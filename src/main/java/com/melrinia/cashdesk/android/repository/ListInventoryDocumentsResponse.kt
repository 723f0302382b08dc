/*
 * Requests inventory documents between two Calendar instants, sent as epoch milliseconds, and
 * suspends for the Response list.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import java.util.Calendar
import retrofit2.Response

/**
 * timeInMillis is absolute, so the Calendars' time zones do not change the bounds sent.
 */
suspend fun AccountingDocumentsRepository.listInventoryDocumentsResponse(
    string: String?,
    from: Calendar,
    to: Calendar
): Response<List<InventoryDocument>> =
    accountingServiceApi.getListInventoryDocument(
        string,
        from.timeInMillis,
        to.timeInMillis
    ).await()
