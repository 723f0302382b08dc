package com.melrinia.cashdesk.android.server

/**
 * Holds a listener for a sync message string; invoking it does nothing.
 */
val ChangeAppModeSyncMessageCallback: (String) -> Unit = { syncMessage ->

}
