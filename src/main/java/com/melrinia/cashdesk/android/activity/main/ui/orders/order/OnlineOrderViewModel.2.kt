package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.view.View

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * A null result skips both the flag update and the store. A null onlineOrder still stores the
 * container, without the flag.
 */
internal fun OnlineOrderViewModel.setPrintFlagOnlineOrderAndProceed(view: View, flag: Boolean) {
    viewModelScope.launch {
        onlineOrdersRepository.loadDocument(orderId, onlineOrderContainerCallback(this@setPrintFlagOnlineOrderAndProceed))?.let {
            it.onlineOrder?.printFlag = flag
            onlineOrdersRepository.storeOnlineOrder(it, it.edited())
        }
        // Proceeds even when the order could not be loaded
        deliveryReturnProcess(view)
    }
}
