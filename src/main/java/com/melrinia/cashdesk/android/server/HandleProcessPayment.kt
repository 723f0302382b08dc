/*
 * Launches a coroutine in the caller's scope and returns at once without awaiting it.
 */
package com.melrinia.cashdesk.android.server

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun ServerController.handleProcessPayment(
    scope: CoroutineScope,
) {

    scope.launch {
        // No payment processing is performed.
    }
}
