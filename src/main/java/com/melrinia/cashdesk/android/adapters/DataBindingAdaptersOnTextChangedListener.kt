package com.melrinia.cashdesk.android.adapters

import com.melrinia.cashdesk.android.activity.enter.ui.components.EmptyTextWatcher

/**
 * Only onTextChanged is overridden; the other watcher callbacks come from EmptyTextWatcher.
 */
class DataBindingAdaptersOnTextChangedListener : EmptyTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fails with a NullPointerException on every text change
        throw NullPointerException()
    }

}
