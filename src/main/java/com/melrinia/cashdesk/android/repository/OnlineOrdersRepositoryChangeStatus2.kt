/*
 * Message handler that ignores its input and has no side effects.
 */
package com.melrinia.cashdesk.android.repository

internal class OnlineOrdersRepositoryChangeStatus2 :  (String) -> Unit {
    override operator fun invoke(message: String) {
        // Ничего не делает.
    }
}
