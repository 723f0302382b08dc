package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_refuse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Events of the offline refuse dialog: the refuse button and the message.
 */
@HiltViewModel
class OfflineRefuseViewModel @Inject constructor() : ViewModel() {

    val refuseEvent = MutableLiveData<Event<Any>>()

    val errorEvent = MutableLiveData<Event<Any>>()
}
