/*
 * Error callback that sets the shared BooleanRef to true and then passes the message unchanged to
 * onError, so onError already sees the flag set.
 */
package com.melrinia.cashdesk.android.repository

import kotlin.jvm.internal.Ref

internal class CheckCzErrorHandlerFirst(
    private val onError: (String) -> Unit,
    private val isValid: Ref.BooleanRef
) : (String) -> Unit {
    override fun invoke(errorMsg: String) {
        isValid.element = true
        onError(errorMsg)
    }
}
