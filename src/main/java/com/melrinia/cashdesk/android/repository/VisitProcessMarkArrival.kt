/*
 * Awaits the visit API's arrival-time call for the current trade object, and the returned response
 * carries no body.
 */
package com.melrinia.cashdesk.android.repository

import retrofit2.Response

private suspend fun ReceiptSessionsRepository.markArrivalTime(): Response<Void> {
        return this.visitApi.markArrivalTime(this.userContext.getCurrentTradeOject()).await()
    }
