package com.melrinia.cashdesk.android.activity.main

// Always fails with a NullPointerException.
internal val onSuccess = object : (String) -> Nothing {
    // Typed Nothing: a call site never receives a value back.
    override fun invoke(it: String): Nothing { throw NullPointerException() }
}
