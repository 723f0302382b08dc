/*
 * Reads the id from the reference at call time and awaits kkmsApi.getKkm for it.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.beans.KkmServerInfo
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal suspend fun DevicesRepository.loadKkmResponse(idRef: Ref.LongRef): Response<KkmServerInfo> = kkmsApi.getKkm(idRef.element).await()
