/*
 * Holds state for an add-terminal screen. None of its setters signal a change, so bindings see new
 * values only when notified from elsewhere.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add

import androidx.databinding.BaseObservable

class AddTerminalViewData: BaseObservable() {
    var isLoading = false
    var showProgress = false
    var showEmptyState = false
    var errorMessage: String? = null
    var terminalNames = listOf<String>()
    var searchQuery = ""
    var enabled = true
}
