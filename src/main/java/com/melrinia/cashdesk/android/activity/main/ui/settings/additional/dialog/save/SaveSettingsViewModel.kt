/*
 * Declares two separate MutableLiveData fields holding Event-wrapped Boolean values, so a save's
 * success and its error can be posted and observed independently.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

class SaveSettingsViewModel() : BaseViewModel() {

    val saveSuccessEvent = MutableLiveData<Event<Boolean>>()
    val saveErrorEvent = MutableLiveData<Event<Boolean>>()

}
