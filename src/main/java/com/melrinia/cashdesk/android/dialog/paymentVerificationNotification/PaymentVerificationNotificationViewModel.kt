/*
 * Holds a dialog's event stream: code with access to mutableEvents posts each Event, and observers
 * read the same values.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentVerificationNotificationViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel(){

    val mutableEvents = MutableLiveData<Event<Any>>()
    /**
     * Read-only view of mutableEvents for observers.
     */
    val events: LiveData<Event<Any>> = mutableEvents

}
