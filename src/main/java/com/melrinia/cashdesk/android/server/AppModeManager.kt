/*
 * Reads the saved app mode once, when the manager is built, and publishes it into the shared
 * AppModeState.
 */
package com.melrinia.cashdesk.android.server

import com.melrinia.cashdesk.android.repository.AppModeRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppModeManager @Inject constructor(
    val state: AppModeState,
    val repository: AppModeRepository,
) {
    init {
        // The read runs off the main thread, so collectors of currentMode see Init until the
        // repository returns.
        CoroutineScope(Dispatchers.Default).launch {
            val mode = repository.getAppMode()
            state.currentMode.value = mode
        }
    }
}
