/*
 * Completion callback resuming a suspended Unit coroutine. It must be invoked at most once for its
 * continuation.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class InitWebServerCoresResume5(
    private val continuation: CancellableContinuation<Unit>
) : Function0<Unit> {
    override fun invoke() {
        continuation.resume(Unit)
    }
}
