/*
 * Holds the dialog's state as LiveData, with no logic of its own. It keeps a position, a selected
 * reason, and confirm and cancel events wrapped in Event, all set and observed by the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog

import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReasonDeleteItemViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Starts empty; nothing here ties it to selectedReason.
     */
    val position: MutableLiveData<Int> = MutableLiveData()
    /**
     * Carries Any, so only the fact that the event was posted matters here.
     */
    val confirmEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    val cancelEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    /** The reason picked in the dialog; confirming is possible once one is picked. */
    val selectedReason: MutableLiveData<OnlineOrderItemReason> = MutableLiveData()
}
