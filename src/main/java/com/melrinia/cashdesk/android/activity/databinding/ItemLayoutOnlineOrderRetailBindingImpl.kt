/*
 * Binds one retail online-order row: icon, order number, open time, status and total, all taken
 * from the item model's online order. The icon depends on whether the current user's login equals
 * the order's responsible person. setVariable for id 245 stores the item and sets bit 0x2, while
 * invalidateAll sets bit 0x4. executeBindings rebinds when either bit is in the snapshot it takes
 * and clears under the lock. Id 563 is accepted with only a type check.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrderRetailItemModel
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.utils.PlainUtils
import java.math.BigDecimal

/**
 * Slot 0 of bindings is the root layout and slots 1 to 5 are the bound views. Slot 6 is the view
 * registered in sViewsWithIds.
 */
class ItemLayoutOnlineOrderRetailBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        ItemLayoutOnlineOrderRetailBinding(
            bindingComponent,
            root,
            bindings[1] as ImageView,
            bindings[2] as TextView,
            bindings[3] as TextView,
            bindings[5] as TextView,
            bindings[4] as TextView
        ) {

    var dirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    init {
        this.icon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.orderId.setTag(null)
        this.orderOpenDate.setTag(null)
        this.orderStatus.setTag(null)
        this.orderTotal.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x4 rather than OR-ing, and 0x4 is still inside the 0x6
            // mask that executeBindings checks.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Setting this id marks nothing dirty and requests no rebind, and it still returns true. A
        // value of the wrong type still throws on the cast.
        if (563 == variableId) {
            // the model variable is accepted but not used by this layout
            variable as OnlineOrdersRetailViewModel?
        } else {
            // Any id other than 563 and 245 returns false.
            if (245 != variableId) {
                return false
            }
            itemBinding = variable as OnlineOrderRetailItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x2)
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var flags: Long = 0
        var iconDrawable: Drawable? = null
        var orderIdString: String? = null
        var orderTimeValueString: String? = null
        var orderStatusReferences: String? = null
        var totalAmountString: String? = null
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0x0
        }
        val item = itemBinding
        if ((flags and 0x6) != 0L) {
            val isResponsible: Boolean
            var onlineOrder: OnlineOrder? = null
            if (item != null) {
                // A null item leaves isResponsible false, so the round basket icon is bound and
                // the order id text stays null.
                isResponsible = item.userContext.login == item.onlineOrder.responsiblePersonLogin
                orderIdString = "\u2116 " + item.onlineOrder.externalId
                onlineOrder = item.onlineOrder
            } else {
                isResponsible = false
            }
            flags = if (isResponsible) flags.or(0x10) else flags.or(0x8)

            // the current user is the responsible person of the order
            iconDrawable = if (isResponsible) {
                AppCompatResources.getDrawable(this.icon.context, R.drawable.ic_basket_star_40dp)
            } else {
                AppCompatResources.getDrawable(this.icon.context, R.drawable.ic_basket_round_40dp)
            }

            var totalAmountValue: BigDecimal? = null
            var orderTimeValue: Long? = null
            var orderStatusValue: OnlineOrderStatusType? = null
            if (onlineOrder != null) {
                totalAmountValue = onlineOrder.totalAmount
                orderTimeValue = onlineOrder.orderTime
                orderStatusValue = onlineOrder.currentStatusType
            }
            // With no item or order, the amount, time and status are all null. Formatting the
            // first two is left to PriceFormat and PlainUtils, and the status text stays null.
            totalAmountString = PriceFormat.format(totalAmountValue)
            orderTimeValueString = PlainUtils.formatDateTime(orderTimeValue)
            orderStatusReferences = orderStatusValue?.description
        }
        // Uses the same 0x6 test as above, so views are written only on passes caused by a new
        // item or a full invalidation.
        if ((flags and 0x6) != 0L) {
            this.icon.setImageDrawable(iconDrawable)
            TextViewBindingAdapter.setText(orderId, orderIdString)
            TextViewBindingAdapter.setText(orderOpenDate, orderTimeValueString)
            TextViewBindingAdapter.setText(orderStatus, orderStatusReferences)
            TextViewBindingAdapter.setText(orderTotal, totalAmountString)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.view5, 6)
        }
    }
}
