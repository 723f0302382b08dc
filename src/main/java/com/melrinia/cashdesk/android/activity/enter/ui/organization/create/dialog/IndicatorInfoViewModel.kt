/*
 * A Hilt-injected view model that exposes two Event streams, one for information and one for
 * closing. Its screen posts values to them and observes them.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create.dialog

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IndicatorInfoViewModel @Inject constructor() : BaseViewModel() {
    val infoEvent = MutableLiveData<Event<Any>>()

    val closeEvent = MutableLiveData<Event<Any>>()
}
