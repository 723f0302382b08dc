/*
 * Sends the register's server info to the API and returns the raw Retrofit response.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import retrofit2.Response

suspend fun DevicesRepository.addKkmOnServer(kkmServerInfo: KkmServerInfo): Response<Long> {
    return kkmsApi.addKkm(kkmServerInfo).await()
}
