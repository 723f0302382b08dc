package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Asks to confirm the refund of one payment; shows how it was paid.
 */
@HiltViewModel
class ConfirmRefundViewModel @Inject constructor(
    state: SavedStateHandle,
) : ViewModel() {

    /** The payment as JSON, as the dialog got it under "receipt". */
    val receipt: String = state.get<String>("receipt")!!

    val payment: OnlineOrderPayment = gson.fromJson(receipt, OnlineOrderPayment::class.java)

    /** How the payment was made, shown in the question. */
    @JvmField
    val refundMethod: String = payment.paymentMethod?.description ?: ""

    @JvmField
    val confirmEvent = MutableLiveData<Event<Any>>()

    @JvmField
    val cancelEvent = MutableLiveData<Event<String>>()
}
