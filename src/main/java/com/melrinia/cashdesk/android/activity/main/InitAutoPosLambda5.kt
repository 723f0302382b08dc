package com.melrinia.cashdesk.android.activity.main

// Always fails with a NullPointerException.
internal val onllega = object : (String) -> Nothing {
    // Returns Nothing, so callers cannot continue past an invoke.
    override fun invoke(it: String): Nothing { throw NullPointerException() }
}
