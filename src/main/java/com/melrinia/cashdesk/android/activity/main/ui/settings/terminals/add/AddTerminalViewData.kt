package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

import androidx.databinding.BaseObservable

/**
 * Setters here do not notify, so bindings refresh only when a caller signals a change.
 */
class AddTerminalViewData: BaseObservable() {
    var loading = false
    var progress = false
    var emptyState = false
    var errorMessage: String? = null
    var terminals = listOf<String>()
    var query = ""
    var enabled = true
}
