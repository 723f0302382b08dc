/*
 * Works like findLastSession, but awaits findLastReceiptSessionForOrganization with the same
 * device and user arguments and returns its Retrofit response.
 */
package com.melrinia.cashdesk.android.repository

internal suspend fun ReceiptSessionsRepository.findLastSessionForOrganization(
    deviceUuid: String,
    username: String
): retrofit2.Response<com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession> {
    return sessionApi.findLastReceiptSessionForOrganization(deviceUuid, username).await()
}
