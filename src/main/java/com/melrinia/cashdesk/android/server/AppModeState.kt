/*
 * Holds the current app mode as an observable flow that starts at Init.
 */
package com.melrinia.cashdesk.android.server

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AppModeState @Inject constructor() {
    val currentMode = MutableStateFlow<AppMode>(AppMode.Init)
}
