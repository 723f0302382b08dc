/*
 * Error callback that sets the shared BooleanRef to true and only then passes the message
 * unchanged to onError, so the flag is already set.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Ref

internal class CheckCzErrorHandlerThird(
    private val onError: (String) -> Unit,
    private val isValid: Ref.BooleanRef
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        isValid.element = true
        onError(errorMessage)
    }
}
