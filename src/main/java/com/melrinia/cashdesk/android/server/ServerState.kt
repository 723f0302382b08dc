/*
 * Holds the server's event and action flows. Actions buffer without limit, so emit does not wait
 * on slow collectors.
 */
package com.melrinia.cashdesk.android.server

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class ServerState @Inject constructor() {
    val events = MutableSharedFlow<ServerAction>()
    val actions = MutableSharedFlow<ViewModelAction<*>>(extraBufferCapacity = Int.MAX_VALUE)

    suspend fun emit(action: ViewModelAction<*>) {
        actions.emit(action)
    }
}
