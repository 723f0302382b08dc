/*
 * Runs the given suspend block directly: it emits nothing and lets any exception propagate.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun executeActionSilent(
    action: suspend () -> Unit,
) {
    action()
}
