/*
 * Declares a handler whose suspending, argument-free invoke does no work and returns Unit.
 */
package com.melrinia.cashdesk.android.server

internal class HandleGetTradeObjectsAction {
    suspend operator fun invoke() {

    }
}
