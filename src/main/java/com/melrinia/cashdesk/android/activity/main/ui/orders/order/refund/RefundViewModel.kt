package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The payment of an order the refund dialog shows; the refund button hands it on, the close
 * button closes the dialog.
 */
@HiltViewModel
class RefundViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
) : ViewModel() {

    /** The payment, given to the dialog as JSON under "receipt". */
    val payment: OnlineOrderPayment = gson.fromJson(state.get<String>("receipt")!!, OnlineOrderPayment::class.java)

    val refundEvent = MutableLiveData<Event<OnlineOrderPayment>>()

    val closeEvent = MutableLiveData<Event<Any>>()
}
