/*
 * Binds one remainder contractor row to its view model, using the same cycle of dirty bits, locked
 * flag snapshots and requested rebinds as the category row. Each value is read only when its owner
 * is non-null, so a missing view model or report leaves all three values null. Inventory is shown
 * as its plain decimal text, while the purchase price goes through the shared price formatter.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderContractorItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import java.math.BigDecimal

class ItemLayoutRemainderContractorItemBindingImpl : ItemLayoutRemainderContractorItemBinding {
    /**
     * Bit 1 is set by setVariable and bit 2 by invalidateAll; the initial -1 guarantees that the
     * first executeBindings runs.
     */
    private var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null) as Array<Any?>)
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
            super(bindingComponent, root, bindings[3] as TextView, bindings[1] as TextView,
                bindings[0] as ConstraintLayout, bindings[2] as TextView)
    {
        nameView!!.tag = null
        valueView!!.tag = null
        rootLayout!!.tag = null
        countView!!.tag = null
        setRootTag(root)
        // Sets the flags to 2 and requests a rebind, so the row is bound once even before any view
        // model is set.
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
        // Any id other than 245 is rejected with false and causes no rebind.
        if (245 == variableId) {
            this.mViewModel = variable as RemainderContractorItemViewModel?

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
        var viewModelReport: GlobalDashboardContractorStockReport? = null
        var viewModelReportInventory: BigDecimal? = null
        var viewModelReportTotalPurchasePrice: BigDecimal? = null
        var viewModelReportContractorName: String? = null
        var formattedPrice: String? = null

        // Flags are copied and cleared in one locked step, so a setVariable that arrives mid-bind
        // sets a fresh bit and schedules another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                // attaches the popup touch listener to the value view
                viewModel.initThroughVisibility(root.context, valueView)
                // read viewModel.report
                viewModelReport = viewModel.item
            }
            // If the view model exposes no item, the contractor name, inventory and price all stay
            // null.
            if (viewModelReport != null) {
                // read viewModel.report.contractorName
                viewModelReportContractorName = viewModelReport.contractorName
                // read viewModel.report.inventory
                viewModelReportInventory = viewModelReport.inventory
                // read viewModel.report.totalPurchasePrice
                viewModelReportTotalPurchasePrice = viewModelReport.totalPurchasePrice
            }

            // Receives null when there is no report.
            formattedPrice = PriceFormat.format(viewModelReportTotalPurchasePrice)
        }

        if (dirtyFlags and 0x3L != 0L) {
            // Inventory is printed with BigDecimal.toString, so for example 12.50 shows as
            // "12.50"; a missing inventory shows as empty text rather than "null".
            TextViewBindingAdapter.setText(nameView, viewModelReportInventory?.toString() ?: "")
            TextViewBindingAdapter.setText(valueView, viewModelReportContractorName)
            valueView!!.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(countView, formattedPrice)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false
    }

}
