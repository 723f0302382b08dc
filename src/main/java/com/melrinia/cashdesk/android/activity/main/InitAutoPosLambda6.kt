package com.melrinia.cashdesk.android.activity.main

// Always fails with a NullPointerException.
internal val onCancelPendingOperation = object : (String) -> Nothing {
    // Typed Nothing; statements following a call are treated as unreachable.
    override fun invoke(it: String): Nothing { throw NullPointerException() }
}
