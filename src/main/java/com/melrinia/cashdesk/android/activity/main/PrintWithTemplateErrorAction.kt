/*
 * Forwards an error and its dump to an optional handler; a null handler drops both.
 */
package com.melrinia.cashdesk.android.activity.main

private class PrintWithTemplateErrorAction(
    private val callback: ((Throwable, dump: String) -> Unit)?
): (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, dump: String) {
        callback?.invoke(error, dump)
    }
}
