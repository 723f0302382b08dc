package com.melrinia.cashdesk.android.activity.main.ui.orders.restore_refused_order

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Brings a refused order back: its status returns to ACCEPTED on the server.
 */
@HiltViewModel
class RestoreRefusedOrderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    state: SavedStateHandle,
    private val onlineOrdersRepository: OnlineOrdersRepository,
) : ViewModel() {

    private val orderId: Long = state.get<Long>("orderId")!!

    /** true once the order is restored; false when the user cancels or the change fails. */
    val resultEvents = MutableLiveData<Event<Boolean>>()

    val viewData = RestoreRefusedOrderViewData()

    // Numeric arguments of notifyPropertyChanged are data-binding property ids
    fun restoreOrder() {
        viewData.inProgress = true
        viewData.notifyPropertyChanged(365)
        viewData.hasError = false
        viewData.notifyPropertyChanged(BR.hasError)
        viewModelScope.launch {
            val restored = onlineOrdersRepository.changeStatus(
                orderId,
                OnlineOrderStatusType.ACCEPTED,
                declineMessage = viewData.comment,
                onError = {
                    viewData.errorMessage = context.getString(R.string.error_changing_order_status_offline)
                    viewData.notifyPropertyChanged(565)
                    viewData.hasError = true
                    viewData.notifyPropertyChanged(BR.hasError)
                }
            )
            viewData.inProgress = false
            viewData.notifyPropertyChanged(365)
            // a failed change keeps the dialog open with the error shown
            if (restored) {
                resultEvents.postValue(Event(true))
            }
        }
    }
}
