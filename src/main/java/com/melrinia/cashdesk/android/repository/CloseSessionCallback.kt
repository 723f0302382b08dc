/*
 * A string callback that ignores its message and always throws NullPointerException when invoked.
 */
package com.melrinia.cashdesk.android.repository

private class CloseSessionCallback : Function1<String, Unit> {
    override fun invoke(message: String) {
        throw NullPointerException()
    }
}
