package com.melrinia.cashdesk.android.activity.main

// Always fails with a NullPointerException.
internal val onDizelInsert = object : (String) -> Nothing {
    // Returns Nothing, so code after a call here never runs.
    override fun invoke(it: String): Nothing { throw NullPointerException() }
}
