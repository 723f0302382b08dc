/*
 * Dialog view model exposing two event streams, one posted when the loyalty data is saved and one
 * when the dialog is dismissed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoyaltySaveViewModel @Inject constructor() : BaseViewModel() {
    val saveEvent = MutableLiveData<Event<Any>>()
    val dismissEvent = MutableLiveData<Event<Any>>()
}
