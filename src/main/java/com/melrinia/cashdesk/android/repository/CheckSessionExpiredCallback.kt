/*
 * Adapts a string lambda into a named Function1 that forwards each message to it unchanged.
 */
package com.melrinia.cashdesk.android.repository

private class CheckSessionExpiredCallback(
    private val callback: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        callback(message)
    }
}
