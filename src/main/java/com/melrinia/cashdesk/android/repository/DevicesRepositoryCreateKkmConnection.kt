/*
 * Opens a connection to the stored KKM flagged as the web server's main one. It builds the
 * settings from the device defaults, then suspends until the service's completion callback fires.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.utils.KkmUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private suspend fun DevicesRepository.createKkmConnection(kkmService: KkmService) {
    // Returns without connecting when no saved KKM has the flag. If several have it, the first in
    // getAll order is used.
    val webKkm = kkmSettingsDao.getAll().firstOrNull { it.isWebServerMainKkm } ?: return
    val setting: DeviceSetting = KkmUtils.createKkmSetting(context).apply {
        id = webKkm.id
        info = webKkm.info
    }
    // The coroutine resumes only when createConnection calls its callback; if it never does, the
    // caller stays suspended until cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
        kkmService.createConnection(setting, context) {
            continuation.resume(Unit)
        }
    }
}
