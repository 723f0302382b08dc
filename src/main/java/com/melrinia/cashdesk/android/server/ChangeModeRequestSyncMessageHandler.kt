package com.melrinia.cashdesk.android.server

/**
 * Holds a listener for a sync message string; invoking it does nothing.
 */
val ChangeModeRequestSyncMessageHandler: (String) -> Unit = { syncMessage ->

}
