/*
 * Any invocation throws NullPointerException, and the message argument is never read.
 */
package com.melrinia.cashdesk.android.repository

private class OpenSessionCallback : Function1<String, Unit> {
    override fun invoke(message: String) {
        throw NullPointerException()
    }
}
