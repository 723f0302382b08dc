package com.melrinia.cashdesk.android.activity.main

// Always fails with a NullPointerException.
internal val onCommand = object : (String) -> Nothing {
    // Typed Nothing: the compiler treats every call site as unreachable afterwards.
    override fun invoke(it: String): Nothing { throw NullPointerException() }
}
