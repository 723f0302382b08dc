/*
 * Builds a suspend lambda that uploads the receipt container only when it is invoked, then awaits
 * the response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptServerContainer

fun ReceiptsRepository.addReceiptLambda(container: ReceiptServerContainer) = suspend {
    receiptsApi.addReceipt(container = container).await()
}
