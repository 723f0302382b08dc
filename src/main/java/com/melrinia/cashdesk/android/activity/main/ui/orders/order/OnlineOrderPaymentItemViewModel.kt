/*
 * Wraps one payment of an online order, with four flags about refund state, for a list row that
 * has a fixed layout and label 0. Equality, hash and text form are written out by hand over all
 * five constructor values.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.models.ItemViewModel

class OnlineOrderPaymentItemViewModel(
        val item: OnlineOrderPayment,
        val refund: Boolean,
        val lastPayment: Boolean,
        val hasUnloadedReceipts: Boolean,
        val allSumRefunded: Boolean,
) : ItemViewModel {

    override val label: Int
        get() = 0
    override val layoutId: Int  = R.layout.item_layout_online_order_payment_item

    /**
     * Two models match only when the payment and all four flags are equal, so a new constructor
     * value must be added here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineOrderPaymentItemViewModel) return false

        if (item != other.item) return false
        if (refund != other.refund) return false
        if (lastPayment != other.lastPayment) return false
        if (hasUnloadedReceipts != other.hasUnloadedReceipts) return false
        if (allSumRefunded != other.allSumRefunded) return false


        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        // Each flag counts as 1 or 0 and is mixed in with the multiplier 31. For example, a
        // payment hash h with only refund true gives 31*(31*(31*(31*h+1))).
        result = 31 * result + if (refund) 1 else 0
        result = 31 * result + if (lastPayment) 1 else 0
        result = 31 * result + if (hasUnloadedReceipts) 1 else 0
        result = 31 * result + if (allSumRefunded) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OnlineOrderPaymentItemViewModel(" +
                "item=$item, " +
                "refund=$refund, " +
                "lastPayment=$lastPayment, " +
                "hasUnloadedReceipts=$hasUnloadedReceipts, " +
                "allSumRefunded=$allSumRefunded" +
                ")"
    }
}
