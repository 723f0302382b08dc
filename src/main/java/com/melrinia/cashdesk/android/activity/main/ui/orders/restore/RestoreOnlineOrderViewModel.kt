package com.melrinia.cashdesk.android.activity.main.ui.orders.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Puts an order back as it was before it was changed on this device: the stored copy gets the
 * unchanged order again and the receipt made from the changed one is dropped.
 */
@HiltViewModel
class RestoreOnlineOrderViewModel @Inject constructor(
    state: SavedStateHandle,
    private val onlineOrdersDao: OnlineOrdersDao,
    private val receiptsDao: ReceiptsDao,
    private val logger: Logger,
) : BaseViewModel() {

    /** The order before the changes, as JSON under "onlineOrderContainer". */
    private val originalContainer: OnlineOrderContainer =
        gson.fromJson(state.get<String>("onlineOrderContainer")!!, OnlineOrderContainer::class.java)

    /** true once the order is restored; false when the user cancels. */
    val restoreEvents = MutableLiveData<Event<Boolean>>()

    fun restore() {
        loading.set(true)
        viewModelScope.launch {
            val orderId = originalContainer.onlineOrder.id
            onlineOrdersDao.getById(orderId)?.let { order ->
                order.document = originalContainer
                order.edited = false
                onlineOrdersDao.insertOne(order)
                receiptsDao.findReceiptByOnlineOrder(orderId)?.let { receiptsDao.deleteReceiptById(it.id) }
                Logger.logOnlineOrder(logger, PlainUtils.buildOnlineOrderLog(order, false), order, false)
            }
            restoreEvents.postValue(Event(true))
            loading.set(false)
        }
    }
}
