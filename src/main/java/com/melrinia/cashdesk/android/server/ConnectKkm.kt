/*
 * Runs an empty block through executeActionSilent, so a call has no effect.
 */
package com.melrinia.cashdesk.android.server

internal suspend fun connectKkm() =
    executeActionSilent {

    }
