/*
 * Moves one online order, identified by the saved-state argument id, to DISTRIBUTED status and
 * shows progress in TakeOnlineOrderViewData. take sets loading and notifies it before launching a
 * coroutine that calls changeStatus. The onError callback fills the error text and the failed
 * flag. Success emits a one-shot true on takeResult, which takeResults refers to. viewData's
 * setters do not notify, so each assignment is followed by notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.takeOrder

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

@HiltViewModel
class TakeOnlineOrderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    state: SavedStateHandle,
    val ordersRepository: OnlineOrdersRepository
): ViewModel() {

    /**
     * Construction throws a NullPointerException if the saved state holds no Long under id.
     */
    val orderId: Long = state.get<Long>("id")!!
    val viewData = TakeOnlineOrderViewData()

    val takeResult = MutableLiveData<Event<Boolean>>()
    val takeResults = takeResult

    // Numeric arguments of notifyPropertyChanged are data-binding property ids
    fun take() {
        viewData.loading = true
        viewData.notifyPropertyChanged(BR.loading)
        viewModelScope.launch {
            val result = ordersRepository.changeStatus(
                id = orderId,
                type = OnlineOrderStatusType.DISTRIBUTED,
                onError = {
                    viewData.errorMessage = context.getString(R.string.error_online_order_take)
                    viewData.notifyPropertyChanged(565)
                    viewData.failed = true
                    viewData.notifyPropertyChanged(192)
                }
            )

            // A false result posts no event, and loading is cleared below either way once
            // changeStatus returns.
            if(result){
                takeResult.postValue(Event(true))
            }

            viewData.loading = false
            viewData.notifyPropertyChanged(BR.loading)
        }
    }
}
