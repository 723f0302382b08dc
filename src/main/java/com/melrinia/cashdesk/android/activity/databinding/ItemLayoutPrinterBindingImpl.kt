/*
 * Binds a printer list row from a PrinterItemModel. The vendor, model name and serial number come
 * from the setting's DeviceVendorInfo, a badge marks the default printer, and the menu button
 * reports taps to the model. setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings reads the model, its setting and the info object in turn and copes with null at
 * each step. No field is observed, so changes inside the model appear only after the model is set
 * again.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.settings.printers.PrinterItemModel
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity

/**
 * The superclass takes five row views from fixed positions of the bindings array; position 0 holds
 * the root ConstraintLayout.
 */
class ItemLayoutPrinterBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPrinterBinding(
    bindingComponent, root, bindings[4] as ImageView, bindings[1] as TextView, bindings[3] as TextView, bindings[5] as ImageView, bindings[2] as TextView
) {
    /**
     * Menu click listener reused across binds; only its model reference changes.
     */
    var mModelOnMenuAndroidxDatabindingObservableLambda_0: OnClickListenerImpl? = null
    /**
     * 0x1 marks a new model and 0x2 a full refresh; the initial all-bits-set value is replaced by
     * the invalidateAll call in init.
     */
    var mDirtyFlags: Long = -1

    /**
     * mapBindings gathers the layout's 6 tagged views into the array.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        this.badge.tag = null
        val constraintLayout0 = bindings[0] as ConstraintLayout
        constraintLayout0.tag = null
        this.modelName.tag = null
        this.serialNumber.tag = null
        this.menuButton.tag = null
        this.vendorName.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if(mDirtyFlags != 0L){
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 245: id of the "model" variable
        if (245 == variableId) {
            this.model = variable as PrinterItemModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(245)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered for observation, so field changes never cause a rebind.
        return false
    }

    override fun executeBindings(){
        var dirtyFlags = synchronized (this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localmodel = model
        var localmodelBadgeVisibility = View.VISIBLE
        var localmodelSettingInfoModel: String? = null
        var localmodelSettingInfoSn: String? = null
        var localmodelSettingInfoVendor: String? = null
        var localmodelOnMenu: OnClickListenerImpl? = null
        // Both dirty bits lead to the same refresh, which walks model, setting and info, stopping
        // wherever a link is null.
        if ((dirtyFlags and 0x3L) != 0L) {
            var localmodelSetting: PrinterSettingEntity? = null
            if(localmodel!=null){
                var localmodelOnMenuAndroidxDatabindingObservableLambda = mModelOnMenuAndroidxDatabindingObservableLambda_0
                if(localmodelOnMenuAndroidxDatabindingObservableLambda == null){
                    localmodelOnMenuAndroidxDatabindingObservableLambda = OnClickListenerImpl()
                    mModelOnMenuAndroidxDatabindingObservableLambda_0 = localmodelOnMenuAndroidxDatabindingObservableLambda
                }
                localmodelOnMenuAndroidxDatabindingObservableLambda.value = localmodel
                localmodelOnMenu = localmodelOnMenuAndroidxDatabindingObservableLambda
                localmodelSetting = localmodel.setting
            }
            var localmodelSettingInfo: DeviceVendorInfo? = null
            // A missing model or setting leaves isDefault false, so the badge ends up hidden.
            var localmodelSettingIsDefault = false
            if(localmodelSetting != null){
                localmodelSettingInfo = localmodelSetting.info
                localmodelSettingIsDefault = localmodelSetting.isDefault
            }
            // these flag bits are set but never read
            dirtyFlags = dirtyFlags or (if (localmodelSettingIsDefault) 0x8L else 0x4L)
            if(localmodelSettingInfo != null){
                localmodelSettingInfoModel = localmodelSettingInfo.model
                localmodelSettingInfoVendor = localmodelSettingInfo.vendor
                localmodelSettingInfoSn = localmodelSettingInfo.sn
            }
            // Example: a default setting keeps the badge VISIBLE, while a non-default setting, or
            // no setting at all, switches it to GONE.
            if (!localmodelSettingIsDefault) {
                localmodelBadgeVisibility = View.GONE
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // With a null model every text is cleared and the menu listener is removed.
            this.badge.visibility = localmodelBadgeVisibility
            TextViewBindingAdapter.setText(this.modelName, localmodelSettingInfoModel)
            TextViewBindingAdapter.setText(this.serialNumber, localmodelSettingInfoSn)
            this.menuButton.setOnClickListener(localmodelOnMenu)
            TextViewBindingAdapter.setText(this.vendorName, localmodelSettingInfoVendor)
        }
    }
    /**
     * Passes both the tapped view and the bound model to onMenu, so the callback knows which view
     * was clicked and which printer row it belongs to.
     */
    class OnClickListenerImpl() : android.view.View.OnClickListener{
        var value: PrinterItemModel? = null
        override fun onClick(view: android.view.View) {
            this.value!!.onMenu.invoke(view, this.value!!)
        }
    }

}
