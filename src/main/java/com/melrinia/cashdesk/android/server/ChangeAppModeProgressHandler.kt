package com.melrinia.cashdesk.android.server

/**
 * Holds a progress listener taking current and max counts; invoking it does nothing.
 */
val ChangeAppModeProgressHandler: (current: Int, max: Int) -> Unit = { current, max ->

}
