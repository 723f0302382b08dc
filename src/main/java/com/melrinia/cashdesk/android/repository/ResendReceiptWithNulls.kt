/*
 * Calls resendReceipt with zero as the first argument and two nulls.
 */
package com.melrinia.cashdesk.android.repository

suspend fun ReceiptsRepository.resendReceiptWithNulls() = resendReceipt(0, null, null)
