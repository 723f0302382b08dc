/*
 * Creates a terminal order for the amount in the saved state, shows it as a QR code and then polls
 * its status until it leaves CREATED. The init block drives the flow: it marks the view data
 * visible, asks the repository to create the order, and on success stores the entity, renders the
 * QR bitmap from its redirect URL and starts a polling coroutine. A failure in any repository call
 * posts an error event and then a close event. cancelOrder acts only after that success callback
 * has stored the order entity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ValvotraRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ValvotraScanViewModel @Inject constructor(
        @ApplicationContext
        private val context: Context,
        private val valvotraRepository: ValvotraRepository,
        state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * A missing amount falls back to zero, and zero is still passed to createTerminalOrder.
     */
    val total = state.get<BigDecimal>("total")
            ?: BigDecimal.ZERO

    val receiptId = state.get<Long>("receiptId") ?: -1L
    val receiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    val viewData = ValvotraScanViewData()

    private val closeEvent = MutableLiveData<Event<Unit>>()

    val close: MutableLiveData<Event<Unit>> = closeEvent

    private val messageEvent = MutableLiveData<Event<String>>()

    val message: MutableLiveData<Event<String>> = messageEvent

    /**
     * Assigned only in the create-order success callback, so cancelOrder checks isInitialized
     * before reading it.
     */
    lateinit var valvotraOrderEntity: ValvotraOrderEntity

    init {
        viewData.visible = true
        viewData.notifyPropertyChanged(365)

        viewModelScope.launch {
            valvotraRepository.createTerminalOrder(total, {
                errorMessage.postValue(Event(it))
                closeEvent.postValue(Event(Unit))
            }, {
                valvotraOrderEntity = it

                viewData.text = context.getString(R.string.order_status_created)
                viewData.notifyPropertyChanged(299)
                // redirectUrl and id are asserted non-null, so a null in either throws inside this
                // callback.
                viewData.image = PlainUtils.generateQrBitmap(it.redirectUrl!!)
                viewData.notifyPropertyChanged(401)
                viewData.visible = false
                viewData.notifyPropertyChanged(365)

                val orderId = it.id!!

                viewModelScope.launch {
                    // Poll the order status every 3 seconds while it is still CREATED
                    var status = ValvotraOrderStatus.CREATED
                    // status changes only through the success callback, and each query is followed
                    // by a 3-second delay, so the loop ends up to 3 seconds after the status
                    // changes.
                    while (status == ValvotraOrderStatus.CREATED) {
                        valvotraRepository.getOrderStatus(orderId, {
                            errorMessage.postValue(Event(it))
                            closeEvent.postValue(Event(Unit))
                        }, {
                            status = it
                        })
                        delay(3000L)
                    }
                    // Reached once the status is anything but CREATED, and the order id is posted
                    // as the message text.
                    messageEvent.postValue(Event(orderId))
                }
            })
        }
    }

    fun cancelOrder(view: View) {
        // Until the order has been created there is nothing to cancel, so the call is ignored.
        if (!::valvotraOrderEntity.isInitialized) return
        viewModelScope.launch {
            valvotraRepository.cancelOrder(valvotraOrderEntity.id!!, {
                errorMessage.postValue(Event(it))
                closeEvent.postValue(Event(Unit))
            }, {
                // A successful cancel shows an info message, then closes the screen just as the
                // error path does.
                infoMessage.postValue(Event(context.getString(R.string.installment_plan_cancelled)))
                closeEvent.postValue(Event(Unit))
            })
        }
    }
}
