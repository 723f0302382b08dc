/*
 * Observer that hands every changed value straight to the given lambda, without filtering repeats
 * or values already handled.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import androidx.lifecycle.Observer

public class AppliedLoyaltyObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        onEventUnhandledContent(value)
    }
}
