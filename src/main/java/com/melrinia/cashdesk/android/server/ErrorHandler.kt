/*
 * Provides a suspending handleError entry point that receives a coroutine scope.
 */
package com.melrinia.cashdesk.android.server

import kotlinx.coroutines.CoroutineScope

class ErrorHandler {
    suspend fun handleError(scope: CoroutineScope) {
    }

}
