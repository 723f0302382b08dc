/*
 * Forwards an error and its dump to the optional callback, doing nothing when it is null.
 */
package com.melrinia.cashdesk.android.activity.main

internal class PrintErrorLambda(
    private val callback: ((Throwable, String) -> Unit)?
) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        callback?.invoke(error, dump)
    }
}
