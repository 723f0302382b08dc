/*
 * Forwards each message unchanged to the wrapped callback, adding no other behaviour.
 */
package com.melrinia.cashdesk.android.repository

internal class OnlineOrdersRepositoryCancelMyOrdersContainers1(private val callback: (String) -> Unit) :  (String) -> Unit {
    override operator fun invoke(message: String) {
        callback(message)
    }
}
