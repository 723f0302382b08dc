/*
 * Declares an internal handler that takes a Throwable and a dump string.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm

internal fun handleKkmError(error: Throwable, dump: String) {
    TODO()
}
