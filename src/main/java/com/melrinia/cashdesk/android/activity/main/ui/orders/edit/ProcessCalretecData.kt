package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.models.Event
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Merges picked calretec into the order. Existing lines matched by nomenclatureId are
 * overwritten, and the rest are built from the repository. Afterwards the order is recalculated,
 * posted and stored.
 */
fun processCalretecData(
    data: CalretecDataWrapper,
    viewModel: EditOnlineOrderViewModel
) {
    viewModel.viewModelScope.launch {
        data.data.forEach { (uuid, amount) ->
            var item =
                viewModel.orderData.value?.onlineOrderItems?.firstOrNull { it.nomenclatureId == uuid }

            if (item != null) {
                // Quantity and price must be non-null here, or this throws.
                item.quantity = amount.quantity!!
                item.price = amount.price!!

                // A line not yet stored (id null) also resets originalQuantity to the new amount.
                if (item.id == null) {
                    item.originalQuantity = amount.quantity!!
                }
            } else {
                // Calretec that loadById cannot find are skipped without notice.
                viewModel.calretecRepository.loadById(uuid, false)?.let {
                    item = OnlineOrderItem(
                        id = null,
                        uuid = UUID.randomUUID().toString(),
                        orderId = viewModel.orderData.value?.onlineOrder?.id!!,
                        nomenclatureId = it.id,
                        description = it.name ?: "",
                        price = it.sellingPrice ?: BigDecimal.ZERO,
                        originalPrice = it.sellingPrice ?: BigDecimal.ZERO,
                        discountedPrice = BigDecimal.ZERO,
                        vatValue = it.vatValue?.stripTrailingZeros()?.toPlainString(),
                        quantity = amount.quantity!!,
                        originalQuantity = amount.quantity!!,
                        paymentObject = it.paymentSubject,
                        markType = it.markType
                    )

                    // Weighted goods and goods with no selling price take the picked price.
                    // The zero check uses compareTo, so a selling price of 0.00 is treated as
                    // ZERO.
                    if (it.weighted || it.sellingPrice == null || it.sellingPrice?.compareTo(BigDecimal.ZERO) == 0) {
                        item!!.price = amount.price ?: BigDecimal.ZERO
                        item!!.originalPrice = amount.price ?: BigDecimal.ZERO
                    }

                    // Derived only after the price is final.
                    item!!.discountedPrice = item!!.priceDiscounted
                    item!!.total = item!!.totalDiscounted

                    viewModel.orderData.value!!.onlineOrderItems.add(item!!)
                }
            }
        }
        viewModel.orderData.value?.updateOrderTotalAmount()
        viewModel._successEvent.postValue(Event(true))
        viewModel.order.postValue(viewModel.orderData.value)
        viewModel.orderItems.postValue(viewModel.orderData.value?.onlineOrderItems)
        viewModel.saveOrder(viewModel.orderData.value!!)
    }
}
