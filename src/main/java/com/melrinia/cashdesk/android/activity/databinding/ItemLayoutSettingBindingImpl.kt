/*
 * Binds a settings row: the Setting inside a SettingItemModel provides resource ids for the icon
 * and the two text views. setVariable stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings consumes the flags under the lock, reads the ids, and resolves them
 * into a drawable and strings when it writes the views.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.settings.Setting
import com.melrinia.cashdesk.android.activity.main.ui.settings.SettingItemModel

class ItemLayoutSettingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemLayoutSettingBinding(
    bindingComponent,
    view,
    os[1] as ImageView,
    os[3] as TextView,
    os[2] as TextView
) {

    /**
     * Starts at -1 so the first bind is complete. The bits are 0x1 for item changed and 0x2 for
     * full invalidation, and they are guarded by the lock on this.
     */
    var mDirtyFlags = -1L

    /**
     * 4 slots: the root ConstraintLayout in slot 0 and the icon, value and title views in slots
     * 1–3.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    init {
        this.iconView.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.titleView.tag = null
        this.valueView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var titleRes = 0
        var setting: Setting? = null
        var iconDrawable = 0
        var valueRes = 0
        // With a null item or a null setting, all three resource ids stay 0.
        if (dirtyFlags and 0x3L != 0L) {
            if (item != null) {
                setting = item.setting
            }
            if (setting != null) {
                titleRes = setting.textId
                valueRes = setting.subtextId
                iconDrawable = setting.iconId
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The ids are resolved again on each bind through the view's own resources, so a
            // change of item takes effect on the next executeBindings.
            this.iconView.setImageDrawable(this.iconView.context.resources.getDrawable(iconDrawable))
            this.titleView.setText(valueRes)
            this.valueView.setText(titleRes)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Accepts only BR.item; any other id returns false with nothing stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.item == variableId) {
            mItem = variable as SettingItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are registered, so this never triggers a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
