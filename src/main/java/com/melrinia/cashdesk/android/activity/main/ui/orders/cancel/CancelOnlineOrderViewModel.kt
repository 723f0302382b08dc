/*
 * Cancels one online order, chosen by the "orderId" saved-state argument, and reports progress and
 * errors through observable view data. Without a network, the order is marked for offline
 * cancellation with the entered note and stored locally. Otherwise its status is changed to
 * refused, its receipt is deleted, and an order of the return delivery type is also removed from
 * the database. Success is posted on result, and inProgress is cleared after a finished run or a
 * failed status change.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.DeliveryType
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CancelOnlineOrderViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    val onlineOrdersRepository: OnlineOrdersRepository,
    val onlineOrdersDao: OnlineOrdersDao,
    val receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * Throws at construction if the argument is missing.
     */
    val orderId: Long = state.get<Long>("orderId")!!

    val viewData = CancelOnlineOrderViewData()

    val mutableResult = MutableLiveData<Event<Boolean>>()
    /**
     * Exposes the same mutable object as mutableResult, not a read-only view.
     */
    val result: MutableLiveData<Event<Boolean>> = mutableResult

    // numbers passed to notifyPropertyChanged are the data binding property ids
    fun cancelOrder(view: View?) {
        viewData.inProgress = true
        viewData.notifyPropertyChanged(365)

        viewModelScope.launch {
            val onlineOrderEntity = onlineOrdersRepository.load(orderId)
            val isOnline = PlainUtils.isNetworkAvailable(context)
            if (!isOnline) {
                // offline
                onlineOrderEntity.offlineStatus = OfflineStatus.OFFLINE_CANCELLATION
                onlineOrderEntity.statusInfo = viewData.statusInfo
                val editedOnlineOrder = onlineOrderEntity.edited()
                onlineOrdersRepository.storeOnlineOrder(onlineOrderEntity, editedOnlineOrder)
            } else {
                // online
                val result = onlineOrdersRepository.changeStatus(orderId, OnlineOrderStatusType.REFUSED, null, viewData.statusInfo) {
                    viewData.message = context.getString(R.string.error_online_order_give)
                    viewData.notifyPropertyChanged(BR.message)
                    viewData.showError = true
                    viewData.notifyPropertyChanged(192)
                }
                if (!result) {
                    viewData.inProgress = false
                    viewData.notifyPropertyChanged(365)
                    return@launch
                }
                // Reached only after the status change returned true.
                receiptsRepository.deleteReceipt(orderId)
                if (onlineOrderEntity.onlineOrder.deliveryType == DeliveryType.RETURN) {
                    // delete returned order
                    onlineOrdersDao.deleteById(orderId)
                }
            }
            // postValue hands the value to the main thread, so observers may see it after
            // inProgress is cleared below.
            mutableResult.postValue(Event(true))
            viewData.inProgress = false
            viewData.notifyPropertyChanged(365)
        }
    }
}
