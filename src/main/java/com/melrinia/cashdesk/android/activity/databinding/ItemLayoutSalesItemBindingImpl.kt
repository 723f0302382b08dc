/*
 * Binds one sales-dashboard row from a SalesItemViewModel, filling the category, sales, marge and
 * dynamic text views from its GlobalDashboardSalesReport. setVariable stores the view model and
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings consumes the flags under the
 * lock, formats the figures and, in the same pass, has the view model install its touch handling
 * on the category view.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesItemViewModel
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import java.math.BigDecimal

class ItemLayoutSalesItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemLayoutSalesItemBinding(
    component,
    view,
    os[1] as TextView,
    os[4] as TextView,
    os[0] as ConstraintLayout,
    os[3] as TextView,
    os[2] as TextView
) {

    /**
     * Starts at -1 so the first bind runs in full. 0x1 means the view model changed and 0x2 means
     * a full invalidation, always accessed under the lock on this.
     */
    var dirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    init {
        this.categoryTextView.tag = null
        this.dynamicTextView.tag = null
        this.viewRoot.tag = null
        this.margeTextView.tag = null
        this.salesTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The local dirtyFlags shadows this field, so the field is reached through this.
            // Copying and clearing it in one locked step keeps changes made during binding for the
            // next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var margeInfo: String? = null
        var dynamicInfo: String? = null
        var categoryName: String? = null
        var salesInfo: String? = null
        if (dirtyFlags and 0x3L != 0L) {
            var item: GlobalDashboardSalesReport? = null
            if (viewModel != null) {
                // A null marge or dynamic is shown as a formatted zero, and appending "" yields a
                // String for the text view.
                margeInfo = (PriceFormat.formatInt(viewModel.item.marge ?: BigDecimal.ZERO) + "")
                item = viewModel.item
                // Installs the touch listener that shows the popup for the category view
                viewModel.initThroughVisibility(root.context, this.categoryTextView)
                dynamicInfo = (PriceFormat.formatInt(viewModel.item.dynamic ?: BigDecimal.ZERO) + "")
            }
            var sales: BigDecimal? = null
            if (item != null) {
                categoryName = item.categoryName
                sales = item.sales
            }
            // Also runs when the view model or its item is null, in which case PriceFormat.format
            // receives null sales.
            salesInfo = PriceFormat.format(sales)
        }

        if (dirtyFlags and 0x3L != 0L) {
            // The category view is made visible again on every bind.
            this.categoryTextView.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(this.categoryTextView, categoryName)
            TextViewBindingAdapter.setText(this.dynamicTextView, dynamicInfo)
            TextViewBindingAdapter.setText(this.margeTextView, margeInfo)
            TextViewBindingAdapter.setText(this.salesTextView, salesInfo)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // The variable id 245 is compared directly; any other id is rejected with false and
        // nothing is stored.
        if (245 == variableId) {
            this.viewModel = variable as SalesItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Nothing observable is registered, so field changes never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
