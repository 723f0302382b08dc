/*
 * Loads receipt history with receiptStatus, page, tin and pos all null.
 */
package com.melrinia.cashdesk.android.repository

suspend fun ReceiptsRepository.loadReceiptsHistoryWithNulls() = loadReceiptsHistory(
    receiptStatus = null,
    page = null,
    tin = null,
    pos = null
)
