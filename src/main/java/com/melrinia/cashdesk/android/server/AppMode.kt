/*
 * Closed set of app modes, with Init as the value before the stored mode loads.
 */
package com.melrinia.cashdesk.android.server

sealed class AppMode {
    object Init : AppMode()
    object Cashier : AppMode()
    object Terminal : AppMode()
    object Customer : AppMode()
}
