/*
 * Drives the take-to-work action on the organisation's online orders and mirrors its progress in
 * bindable view data. take() marks the view busy, then in viewModelScope calls lockOrders with the
 * required org id and a callback that fills in and shows the error. A true result is posted
 * wrapped in an Event, and the busy flag is cleared afterwards.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeToWork

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TakeToWorkOnlineOrderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val onlineOrdersRepository: OnlineOrdersRepository
) : ViewModel() {

    val viewData = TakeToWorkOnlineOrderViewData()

    val resultEvents = MutableLiveData<Event<Boolean>>()
    /**
     * Same instance as resultEvents, exposed under a second name.
     */
    val results: MutableLiveData<Event<Boolean>> = resultEvents

    fun take() {
        // Data binding property ids: 365 processing, 565 error message, 192 error visibility
        viewData.processing = true
        viewData.notifyPropertyChanged(365)
        viewModelScope.launch {
            val result = onlineOrdersRepository.lockOrders(userContext.requiredOrgId()) {
                // The callback's argument is formatted into the localized message, and the text is
                // set before visibility is raised.
                viewData.errorMessage =
                    context.getString(R.string.error_online_order_take_to_work, it)
                viewData.notifyPropertyChanged(565)
                viewData.errorVisible = true
                viewData.notifyPropertyChanged(192)
            }
            // A false result posts no event, so only the callback's error, if it ran, reaches the
            // view.
            if (result) {
                resultEvents.postValue(Event(true))
            }
            // Reset whatever the result, so the busy state also ends on failure.
            viewData.processing = false
            viewData.notifyPropertyChanged(365)
        }
    }

}
