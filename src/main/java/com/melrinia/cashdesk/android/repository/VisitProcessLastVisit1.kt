/*
 * Private helper that awaits the visit API's last visit for the value returned by
 * userContext.getCurrentTradeOject().
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.Visit

import retrofit2.Response

private suspend fun ReceiptSessionsRepository.getLastVisit(): Response<Visit> {
        return this.visitApi.getLastVisit(this.userContext.getCurrentTradeOject()).await()
    }
