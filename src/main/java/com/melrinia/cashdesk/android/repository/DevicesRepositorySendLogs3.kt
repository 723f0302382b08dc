/*
 * A message callback that discards every string it receives.
 */
package com.melrinia.cashdesk.android.repository

internal object DevicesRepositorySendLogs3 : (String) -> Unit {
    override fun invoke(message: String) {
    }

}
