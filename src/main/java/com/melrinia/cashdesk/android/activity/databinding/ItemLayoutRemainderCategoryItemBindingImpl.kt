/*
 * Binds one remainder category row to its view model through the Android data binding library.
 * setVariable stores the view model, sets a dirty bit and asks for a rebind; executeBindings later
 * takes and clears the dirty bits and copies the item's inventory, contractor name and purchase
 * price into three text views. invalidateAll, setVariable and executeBindings all share
 * mDirtyFlags, so every read and write of it happens inside synchronized(this).
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderCategoryItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat

class ItemLayoutRemainderCategoryItemBindingImpl : ItemLayoutRemainderCategoryItemBinding {
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind was requested; starting at
     * -1 sets every bit, so the first executeBindings always does its work.
     */
    private var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null) as Array<Any?>)
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(bindingComponent, root, bindings[3] as TextView, bindings[1] as TextView,
                bindings[0] as ConstraintLayout, bindings[2] as TextView)
    {
        // Tags are cleared once mapping is done, so the views no longer carry their layout
        // markers.
        nameView!!.tag = null
        valueView!!.tag = null
        rootLayout!!.tag = null
        countView!!.tag = null
        setRootTag(root)
        // Schedules the first bind only after every view field is assigned.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 245 is handled; any other id leaves the state untouched and returns
        // false.
        if (245 == variableId) {
            this.mViewModel = variable as RemainderCategoryItemViewModel?

            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var formattedCount: String? = null
        var formattedPrice: String? = null
        var viewModelItem: GlobalDashboardContractorStockReport? = null

        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        // Runs when either bit is set, for example flags 1 after setVariable or 2 after
        // invalidateAll; with a null view model the item stays null and both formatters receive
        // null.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                // attaches the popup touch listener to the value view
                viewModel.initThroughVisibility(root.context, valueView)
                viewModelItem = viewModel.item
            }

            formattedCount = PriceFormat.formatInt(viewModelItem?.inventory)
            formattedPrice = PriceFormat.format(viewModelItem?.totalPurchasePrice)
        }

        if (dirtyFlags and 0x3L != 0L) {
            // nameView receives the formatted inventory and countView the formatted purchase
            // price.
            TextViewBindingAdapter.setText(nameView, formattedCount)
            TextViewBindingAdapter.setText(valueView, viewModelItem?.contractorName)
            valueView!!.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(countView, formattedPrice)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false
    }
}
