/*
 * Wraps callback in a new lambda that passes each String through unchanged.
 */
package com.melrinia.cashdesk.android.repository

fun stringCallback(callback: (String) -> Unit): (String) -> Unit = {
    callback(it)
}
