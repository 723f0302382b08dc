/*
 * Runs the receipt search with page and limit zero and no date bounds.
 */
package com.melrinia.cashdesk.android.repository

suspend fun ReceiptsRepository.getReceiptsSearchWithNulls() = getReceiptsSearch(
    page = 0,
    limit = 0,
    fromDate = null,
    toDate = null
)
