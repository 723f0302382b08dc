package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancellation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Events of the offline cancellation dialog: the confirm button and the message.
 */
@HiltViewModel
class OfflineCancellationViewModel @Inject constructor() : ViewModel() {

    val cancelEvent = MutableLiveData<Event<Any>>()

    val errorEvent = MutableLiveData<Event<Any>>()
}
