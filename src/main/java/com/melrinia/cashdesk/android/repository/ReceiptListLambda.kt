/*
 * Returns a suspend lambda that fetches the receipt list for this query and date range when
 * invoked.
 */
package com.melrinia.cashdesk.android.repository

fun ReceiptsRepository.receiptListLambda(
	query: String,
	dateFrom: Long,
	dateTo: Long
) = suspend { receiptsApi.getReceiptList(query, dateFrom, dateTo).await() }
