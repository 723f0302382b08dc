/*
 * Cancels delivery of the online order named by the saved-state orderId. It reports progress
 * through viewData and the outcome through resultEvents. On the IO dispatcher it branches on
 * network availability: offline, the order is flagged and stored locally; online, the status is
 * changed through the repository and local data is removed on success.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CancelDeliveryOnlineOrderViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    state: SavedStateHandle,
    private val ordersRepository: OnlineOrdersRepository,
    private val ordersDao: OnlineOrdersDao,
    private val receiptsRepository: ReceiptsRepository
) : ViewModel() {

    /**
     * Throws IllegalStateException at construction if the arguments lack orderId.
     */
    val orderId: Long = checkNotNull(state["orderId"])

    val viewData = CancelDeliveryOnlineOrderViewData()

    val resultEvents = MutableLiveData<Event<Boolean>>()
    /**
     * Same object as resultEvents, so observers of either see the same posts.
     */
    val results: MutableLiveData<Event<Boolean>> = resultEvents

    fun cancelDeliveryOrder() {
        // Set before the coroutine starts so the view shows loading at once.
        viewData.loading = true
        viewData.notifyPropertyChanged(BR.loading)

        viewModelScope.launch(Dispatchers.IO) {
            val onlineOrderContainer = ordersRepository.load(orderId)

            if (!PlainUtils.isNetworkAvailable(appContext)) {
                // With no network, no server call is made; the order is flagged and saved with the
                // entered statusInfo, and success is still posted below.
                onlineOrderContainer.offlineStatus = OfflineStatus.OFFLINE_REFUSE
                onlineOrderContainer.statusInfo = viewData.statusInfo
                val edited = onlineOrderContainer.edited()
                ordersRepository.storeOnlineOrder(onlineOrderContainer, edited)
            } else {
                val result = ordersRepository.changeStatus(
                    orderId,
                    OnlineOrderStatusType.ACCEPTED,
                    null,
                    viewData.statusInfo,
                    {
                        // Runs only if changeStatus invokes it; it sets errorMessage and finished.
                        viewData.errorMessage = appContext.getString(R.string.error_online_order_cancel_delivery)
                        viewData.notifyPropertyChanged(565)
                        viewData.finished = true
                        viewData.notifyPropertyChanged(192)
                    }
                )

                // A false result clears loading but posts no result event and keeps local data.
                if (!result) {
                    viewData.loading = false
                    viewData.notifyPropertyChanged(BR.loading)
                    return@launch
                }

                // Local order and receipt are removed only after the status change succeeded.
                ordersDao.deleteById(orderId)
                receiptsRepository.deleteReceipt(orderId)
            }

            // postValue is needed here because this runs off the main thread.
            resultEvents.postValue(Event(true))
            viewData.loading = false
            viewData.notifyPropertyChanged(BR.loading)
        }
    }
}
