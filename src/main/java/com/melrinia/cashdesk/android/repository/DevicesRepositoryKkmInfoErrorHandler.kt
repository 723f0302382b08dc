/*
 * Failure callback for the KKM info request. It fails the waiting coroutine with an IOException
 * carrying a fixed message. It also records that same message through the repository's log
 * interceptor.
 */
package com.melrinia.cashdesk.android.repository

import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class DevicesRepositoryKkmInfoErrorHandler(
    private val continuation: CancellableContinuation<KkmInfo>,
    private val repository: DevicesRepository
) : Function2<Throwable, String, Unit> {
    override fun invoke(error: Throwable, dump: String) {
        val message = "Не удалось получить данные с кассы"
        // The Throwable and dump are dropped; the caller gets only a fixed-message IOException.
        continuation.resumeWithException(IOException(message))
        // Logging runs after the continuation is resumed, so it happens even though the caller has
        // already been failed.
        repository.logInterceptor.log(message, true)
    }
}
