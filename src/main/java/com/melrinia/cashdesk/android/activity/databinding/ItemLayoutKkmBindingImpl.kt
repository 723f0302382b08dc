/*
 * Binds a cash register settings row to a KkmItemModel. It shows the setting's description, the
 * model, vendor and serial from its vendor info, and a default-device icon, and routes the menu
 * button to onMenu. Only the item variable is tracked: onFieldChange always returns false, so
 * later changes inside the item appear only after setVariable or invalidateAll. Bit 0x1 marks a
 * new item and 0x2 a full invalidation, and executeBindings updates all views whenever either is
 * set.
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
import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.KkmItemModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.KkmSettingEntity

class ItemLayoutKkmBindingImpl private constructor(
    view: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : ItemLayoutKkmBinding(
    _bindingComponent,
    view,
    bindings[2] as TextView?,
    bindings[5] as ImageView?,
    bindings[1] as TextView?,
    bindings[4] as TextView?,
    bindings[6] as ImageView?,
    bindings[3] as TextView?
) {

    /**
     * mapBindings collects 7 views, and no id-only views are declared because the last argument is
     * null.
     */
    constructor(view: View, _bindingComponent: DataBindingComponent?) : this(
        view,
        _bindingComponent,
        ViewDataBinding.mapBindings(_bindingComponent, view, 7, null, null)
    )

    /**
     * Cached menu listener, created on the first bind of a non-null item and then only re-pointed
     * at each new item.
     */
    @JvmField
    var clickListener: OnClickListenerImpl?=null

    @JvmField
    var dirtyFlags:Long = -1

    /**
     * Passes both the clicked view and the model to onMenu. model must be set by executeBindings
     * before any click.
     */
    class OnClickListenerImpl:View.OnClickListener{

        lateinit var model: KkmItemModel

        override fun onClick(v: View) {
            model.onMenu(v,model)
        }
    }

    /**
     * Clears the bound views' tags, including the root ConstraintLayout at slot 0, then registers
     * the root and schedules a full bind.
     */
    init {
        this.descriptionText.tag = null
        this.defaultIcon.tag = null

        val mboundView0 = bindings[0] as ConstraintLayout

        mboundView0.tag = null
        this.modelText.tag = null
        this.serialText.tag = null
        this.menuButton.tag = null
        this.vendorText.tag = null

        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var isDefault = false
        var vendorDescription: String? = null
        var kkmItemSetting: KkmSettingEntity? = null
        var isDefaultInt3 = 0
        var kkmItemOnMenu: OnClickListenerImpl? = null
        var DeviceVendorInfoModel: String? = null
        var DeviceVendorInfoVendor: String? = null
        var DeviceVendorInfoSn: String? = null
        var deviceVendorInfo: DeviceVendorInfo? = null

        // The flags are taken and reset atomically so that a change during the pass is kept for
        // the next one.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val item = mItem
        if ((dirtyFlags and 0x3L) != 0L) {



                // With a null item, nothing below is read: every text is set to null, the icon is
                // GONE and the menu click handler is cleared.
                if (item != null) {
                    // read item::onMenu
                    kkmItemOnMenu = clickListener
                    if (clickListener == null) {
                        clickListener = OnClickListenerImpl()
                        kkmItemOnMenu = clickListener
                    }
                    kkmItemOnMenu!!.model = item
                    // read item.setting
                    kkmItemSetting = item.setting
                }
                if (kkmItemSetting != null) {
                    // read item.setting.isDefault
                    isDefault = kkmItemSetting.isDefault
                }
                if ((dirtyFlags and 0x3L) != 0L) {
                    if (isDefault) {
                        dirtyFlags = dirtyFlags or 0x8L
                    } else {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                }

                if (kkmItemSetting != null) {
                    // read item.setting.description
                    vendorDescription = kkmItemSetting.description
                    // read item.setting.info
                    deviceVendorInfo = kkmItemSetting.info
                }

               // Example: a default setting shows the icon (VISIBLE). Any other setting, or a
               // missing one, removes it from the layout (GONE) instead of just hiding it.
               isDefaultInt3 = if (isDefault) View.VISIBLE else View.GONE

                // The vendor info can be null on its own even when the setting is present, in
                // which case the model, vendor and serial texts are cleared.
                if (deviceVendorInfo != null) {
                    // read item.setting.info.model
                    DeviceVendorInfoModel = deviceVendorInfo.model
                    // read item.setting.info.vendor
                    DeviceVendorInfoVendor = deviceVendorInfo.vendor
                    // read item.setting.info.sn
                    DeviceVendorInfoSn = deviceVendorInfo.sn
                }
        }
        // Every view depends on the single item bit, so they are all refreshed together.
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, vendorDescription)
            this.defaultIcon.setVisibility(isDefaultInt3)
            TextViewBindingAdapter.setText(this.modelText, DeviceVendorInfoModel)
            TextViewBindingAdapter.setText(this.serialText, DeviceVendorInfoSn)
            this.menuButton.setOnClickListener(kkmItemOnMenu)
            TextViewBindingAdapter.setText(this.vendorText, DeviceVendorInfoVendor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask used by executeBindings, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Accepts only BR.item and marks 0x1; any other variable id is refused with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.item -> {
                mItem = variable as KkmItemModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(245)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Nothing observable is registered by this binding, so no field change ever schedules a
     * rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
