/*
 * Holds the add-printer screen's bindable state: a printer name, loading, saving and connection
 * flags, and a list of model names.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers.add

import androidx.databinding.BaseObservable

class AddPrinterViewData : BaseObservable() {

    var name: String? = null

    var isLoading: Boolean = false

    var isSaving: Boolean = false

    var isConnected: Boolean = false

    var models: List<String> = emptyList()

}
