package com.melrinia.cashdesk.android.repository

/**
 * Callback for the saved ЧЗ auth token that does nothing with it.
 */
internal object SaveCrptAuthTokenLogger : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: String) {
    }
}
