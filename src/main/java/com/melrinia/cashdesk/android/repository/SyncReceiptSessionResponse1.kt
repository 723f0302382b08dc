/*
 * Suspends on the session API's last-receipt-session call for the given device and user, and
 * returns the Retrofit response as received.
 */
package com.melrinia.cashdesk.android.repository

internal suspend fun ReceiptSessionsRepository.findLastSession(
    deviceUuid: String,
    username: String
): retrofit2.Response<com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession> {
    return sessionApi.findLastReceiptSession(deviceUuid, username).await()
}
