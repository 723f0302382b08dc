/*
 * Binds one purchase-order list row: container, status label, delivery date, provider name and
 * total sum. setVariable stores the view model, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the flags under the object lock and asks the view model for the
 * status color, text and background. It formats the delivery date and total amount, then writes
 * them all to the views together.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrderItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.util.Date

class ItemLayoutEdoPurchaseOrderItemBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : ItemLayoutEdoPurchaseOrderItemBinding(component, view, bindings[0] as ConstraintLayout, bindings[1] as TextView, bindings[2] as TextView, bindings[3] as TextView) {

    /**
     * Public entry point: mapBindings fills a 6-slot array, and sViewsWithIds adds the extra
     * id-only entry.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    /**
     * Bit 1 means the view model changed and bit 2 is set by invalidateAll; -1 marks everything
     * dirty before the first bind.
     */
    private var dirtyFlags: Long = -1

    /**
     * Held as its own property and assigned from slot 4 in init, before its tag is cleared.
     */
    val statusTextView: TextView

    init {
        containerLayout.tag = null
        statusTextView = bindings[4] as TextView
        statusTextView.tag = null
        dateTextView.tag = null
        numberTextView.tag = null
        sumTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Overwrites the flags with the invalidate bit, which the mask 3 in executeBindings picks up
     * as a full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // Only id 245 is accepted; any other id returns false.
            245 -> {
                mViewModel = value as EdoPurchaseOrderItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Nothing observable is tracked, so field changes never dirty this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) : Boolean {
        return false
    }

    override fun executeBindings() {
        var statusTextViewBackground: Drawable? = null
        var dateText: String? = null
        var numberText: String? = null
        var statusText: String? = null
        var statusTextViewTextColor: Int = 0
        var sumText: String? = null

        // Taking and clearing the flags in one locked step lets a concurrent setVariable schedule
        // another pass rather than be dropped.
        val flags = synchronized(this) {
            dirtyFlags.also { dirtyFlags = 0 }
        }
        val viewModel = this.viewModel

        if ((flags and 3) != 0L) {
            // Stays null without a view model, and that null is passed to formatIntCurrency for
            // the sum.
            var order: GlobalPurchaseOrderWithConversion? = null
            if (viewModel != null) {
                // status colors, texts and backgrounds are resolved in the view model
                statusTextViewTextColor = viewModel.getStatusColor(root.context)
                // A null delivery date shows as empty text. Otherwise the value goes to
                // Date(long), so it is read as epoch milliseconds.
                dateText = if (viewModel.item.deliveryDate != null) {
                    DateUtils.dateMonthShortYearFormat.format(Date(viewModel.item.deliveryDate!!))
                } else {
                    ""
                }
                statusText = viewModel.getStatusText()
                numberText = viewModel.providerName
                order = viewModel.item
                statusTextViewBackground = viewModel.getStatusBackground(root.context)
            }
            sumText = PriceFormat.formatIntCurrency(order?.totalAmount)
        }

        // With no view model the text color stays 0 and the texts and background stay null.
        if ((flags and 3) != 0L) {
            ViewBindingAdapter.setBackground(statusTextView, statusTextViewBackground)
            TextViewBindingAdapter.setText(statusTextView, statusText)
            statusTextView.setTextColor(statusTextViewTextColor)
            TextViewBindingAdapter.setText(dateTextView, dateText)
            TextViewBindingAdapter.setText(numberTextView, numberText)
            TextViewBindingAdapter.setText(sumTextView, sumText)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.statusTextView, 5)
        }
    }
}
