/*
 * Removes loyalty data from a stored online order and reports when that is done. restore() raises
 * the loading flag, then in a viewModelScope coroutine loads the order by the id read from the
 * saved state, clears loyalty on its document, writes the order back, logs it, and posts the
 * result wrapped in Event before lowering the flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.drop_loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersDao
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DropLoyaltyFromOrderViewModel @Inject constructor(state: SavedStateHandle, val onlineOrdersDao: OnlineOrdersDao, val logger: Logger) : BaseViewModel() {

    /**
     * Read once at construction; the !! throws if the saved state has no "orderId" entry, so the
     * screen must be opened with that argument.
     */
    val orderId: Long = state["orderId"]!!

    val restoreResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun restore() {
        loading.set(true)

        viewModelScope.launch {
            // The !! ends the coroutine with an exception if no order has this id, and the later
            // steps then do not run.
            val order: OnlineOrderEntity = onlineOrdersDao.getById(orderId)!!
            // A null document leaves the order as it is, but it is still saved and logged below.
            order.document?.clearLoyalty()
            onlineOrdersDao.insertOne(order)
            val log: String = PlainUtils.buildOnlineOrderLog(order, true)
            Logger.logOnlineOrder(logger, log, order, true)

            // The posted value is always true; only reaching this line produces a result.
            restoreResult.postValue(Event(true))
            loading.set(false)
        }
    }
}
