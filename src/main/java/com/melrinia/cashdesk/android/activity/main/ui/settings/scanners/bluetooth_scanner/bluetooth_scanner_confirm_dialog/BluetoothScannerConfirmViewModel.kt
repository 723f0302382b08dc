/*
 * Fills the dialog text from a saved-state flag. With confirm set, only a confirmation title is
 * shown; otherwise an error title and subtitle are set. The strings are read once in init from the
 * application context's resources. Each assignment is followed by notifyPropertyChanged so bound
 * views pick up the new text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.scanners.bluetooth_scanner.bluetooth_scanner_confirm_dialog

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class BluetoothScannerConfirmViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle
) : BaseViewModel() {

    /**
     * A missing "confirm" argument counts as false, so the dialog shows the error texts.
     */
    val confirm: Boolean = state["confirm"] ?: false

    val viewData = BluetoothScannerConfirmViewData()
    val events = MutableLiveData<Event<Any>>()

    init {
        // In the confirm case subtitle is left null.
        if (confirm) {
            viewData.title = context.getString(R.string.scanner_bluetooth_replace_value_confirm_title)
            viewData.notifyPropertyChanged(BR.title)
        } else {
            viewData.title = context.getString(R.string.scanner_bluetooth_replace_value_error_title)
            viewData.notifyPropertyChanged(BR.title)

            viewData.subtitle = context.getString(R.string.scanner_bluetooth_replace_value_error_subtitle)
            viewData.notifyPropertyChanged(BR.subtitle)
        }
    }

}
