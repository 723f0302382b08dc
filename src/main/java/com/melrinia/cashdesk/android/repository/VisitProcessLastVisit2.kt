/*
 * Makes the same call as getLastVisit, awaiting the visit API's last visit for
 * userContext.getCurrentTradeOject().
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.Visit

import retrofit2.Response

private suspend fun ReceiptSessionsRepository.fetchLastVisit(): Response<Visit> {
        return this.visitApi.getLastVisit(this.userContext.getCurrentTradeOject()).await()
    }
