/*
 * Callback that takes a string and does nothing with it.
 */
package com.melrinia.cashdesk.android.repository

internal object DevicesRepositoryAddValvotraPaymentTerminalStub2 : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
