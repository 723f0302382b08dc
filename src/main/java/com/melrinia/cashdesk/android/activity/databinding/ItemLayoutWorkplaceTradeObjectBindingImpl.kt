/*
 * Binds one row of a workplace trade-object checklist: a single CheckBox whose text, checked
 * state, enabled state and click listener come from a WorkplaceTradeObjectItemModel. setVariable
 * (bit 1) and invalidateAll (bit 2) mark dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and writes all four checkbox properties together. A click
 * reports the box's new checked state to the item's tap callback.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.main.ui.settings.workplace.WorkplaceTradeObjectItemModel

/**
 * Passes no child views to the base class; the checkbox from slot 1 is kept here as a field.
 */
class ItemLayoutWorkplaceTradeObjectBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    views: Array<out Any?>
) : ItemLayoutWorkplaceTradeObjectBinding(bindingComponent, view) {

    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null))

    /**
     * Created once with the first item and reused after that; each bind points it at the current
     * item.
     */
    @JvmField
    var mOnClickCheckBoxOnClickListener: OnClickListenerImpl? = null

    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val checkBox: CheckBox

    init {
        (views[0] as LinearLayout).setTag(null)
        checkBox = views[1] as CheckBox
        checkBox.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = tradeObjectItem
        val changed = flags and 3L
        var enabled: Boolean
        var clickListener: OnClickListenerImpl?
        var checked: Boolean
        var name: String?
        if (changed != 0L && item != null) {
            enabled = item.enabled
            clickListener = mOnClickCheckBoxOnClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                mOnClickCheckBoxOnClickListener = clickListener
            }
            clickListener.terminalItemModel = item
            checked = item.check
            name = item.name
        } else {
            clickListener = null
            enabled = false
            name = null
            checked = false
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(checkBox, name)
            CompoundButtonBindingAdapter.setChecked(checkBox, checked)
            checkBox.isEnabled = enabled
            checkBox.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // Accepts only variable id 245 and stores it as tradeObjectItem. Any other id returns
        // false and leaves the flags alone.
        if (245 == variableId) {
            tradeObjectItem = variable as WorkplaceTradeObjectItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var terminalItemModel: WorkplaceTradeObjectItemModel? = null

        /**
         * CompoundButton toggles its state before calling click listeners, so isChecked is the
         * state after the tap. Example: tapping an unchecked box passes true to tap.
         */
        override fun onClick(view: View) {
            // Needs terminalItemModel, which executeBindings sets before the listener is attached.
            val model = terminalItemModel!!
            val checked: Boolean = (view as CheckBox).isChecked
            model.tap.invoke(checked)
        }
    }
}
