package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.view.View

/**
 * An action posted on a view's queue to run later. Kind 1 moves the focus to the view.
 */
class DelayedViewAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> view.requestFocus()
            else -> throw IllegalArgumentException("Unknown delayed view action: $kind")
        }
    }
}
