/*
 * Binds one terminal row to a TerminalItemModel: model name, serial number, vendor, a marker icon
 * shown only for the default terminal, and a menu click on the row. setVariable and invalidateAll
 * set dirtyFlags bits and request a rebind. executeBindings clears those bits under the lock and,
 * if bit 1 or 2 was set, rewrites every view from the item's setting. No fields are observed, so
 * changes inside the item show only after the item is set again or everything is invalidated.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.TerminalItemModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity

class ItemLayoutTerminalBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    views: Array<out Any?>
) : ItemLayoutTerminalBinding(
    bindingComponent, view, views[4] as ImageView, views[1] as TextView, views[3] as TextView,
    views[5] as ImageView, views[2] as TextView
) {

    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))

    /**
     * Created on the first bind with an item and reused after that; executeBindings points its
     * terminalModel at the current item.
     */
    @JvmField
    var mOnMenuOnClickListener: OnClickListenerImpl? = null

    /**
     * Bit 1 marks a new item and bit 2 a full invalidate. It starts as all ones until the
     * invalidateAll in init sets it to 2.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        iconView.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        nameView.setTag(null)
        serialView.setTag(null)
        rowView.setTag(null)
        vendorView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val item = mItem
        var defaultVisibility = 0
        var model: String? = null
        val changed = flags and 3L
        var clickListener: OnClickListenerImpl? = null
        var vendor: String? = null
        var sn: String? = null
        // With a null item or setting, isDefault stays false and info stays null, so all three
        // texts become null and the marker is hidden.
        if (changed != 0L) {
            var setting: TerminalSettingEntity? = null
            if (item != null) {
                clickListener = mOnMenuOnClickListener
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mOnMenuOnClickListener = clickListener
                }
                clickListener.terminalModel = item
                setting = item.setting
            }
            var info: DeviceVendorInfo? = null
            var isDefault = false
            if (setting != null) {
                info = setting.info
                isDefault = setting.isDefault
            }
            flags = flags or if (isDefault) 8L else 4L
            if (info != null) {
                model = info.model
                vendor = info.vendor
                sn = info.sn
            }
            // The marker is shown only for the default terminal
            if (!isDefault) {
                defaultVisibility = View.GONE
            }
        }
        // Uses the same mask as changed, so all five views are written together. With no item, the
        // row's click listener is set to null.
        if ((flags and 3L) != 0L) {
            iconView.visibility = defaultVisibility
            TextViewBindingAdapter.setText(nameView, model)
            TextViewBindingAdapter.setText(serialView, sn)
            rowView.setOnClickListener(clickListener)
            TextViewBindingAdapter.setText(vendorView, vendor)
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
        if (BR.item == variableId) {
            mItem = variable as TerminalItemModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            // Notifies with 245, then requests a rebind so the row shows the new item's setting.
            notifyPropertyChanged(245)
            super.requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Returns false for every field, because this binding registers no observers.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var terminalModel: TerminalItemModel? = null

        override fun onClick(view: View) {
            // Needs terminalModel, which executeBindings sets. It passes both the clicked view and
            // the model to onMenu.
            val model = terminalModel!!
            model.onMenu.invoke(view, model)
        }
    }
}
