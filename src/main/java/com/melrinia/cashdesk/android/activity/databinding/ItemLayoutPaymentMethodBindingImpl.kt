/*
 * Binds a payment method item view model to a single label that shows its name, places its icon
 * above the text and passes taps to the view model's onClick. Setting the view model or calling
 * invalidateAll marks dirty bits and requests a rebind. executeBindings then takes the bits under
 * the lock and refreshes the label. Nothing is observed, so a change inside the view model shows
 * up only after the variable is set again.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main.PaymentMethodItemViewModel
import com.melrinia.cashdesk.android.adapters.DataBindingAdapters

class ItemLayoutPaymentMethodBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : com.melrinia.cashdesk.android.activity.databinding.ItemLayoutPaymentMethodBinding(
    bindingComponent, root, bindings[0] as android.widget.TextView
) {
    /**
     * Click listener created on the first bind and reused afterwards, with its target view model
     * replaced each time.
     */
    var mViewModelOnClickAndroidxDatabindingObservableLambda_0: OnClickListenerImpl? = null
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; the initial all-bits-set value is
     * replaced by the invalidateAll call in init.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    init {
        this.label.tag = null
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
        // 245: id of the "viewModel" variable
        if (245 == variableId) {
            this.viewModel = variable as PaymentMethodItemViewModel?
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
        // No observable fields are registered, so there is never a field change to react to.
        return false
    }

    override fun executeBindings(){
        val dirtyFlags = synchronized (this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localviewModel = viewModel
        var localviewModelName: String? = null
        var localviewModelOnClick: OnClickListenerImpl? = null
        var localviewModelIcon: Drawable? = null
        // Both dirty bits lead to the same refresh. With a null view model the locals stay null,
        // so the label is cleared: no text, no icon and a null listener.
        if ((dirtyFlags and 0x3L) != 0L && localviewModel != null) {
            var localviewModelOnClickAndroidxDatabindingObservableLambda = mViewModelOnClickAndroidxDatabindingObservableLambda_0
            if(localviewModelOnClickAndroidxDatabindingObservableLambda == null){
                localviewModelOnClickAndroidxDatabindingObservableLambda = OnClickListenerImpl()
                mViewModelOnClickAndroidxDatabindingObservableLambda_0 = localviewModelOnClickAndroidxDatabindingObservableLambda
            }
            localviewModelOnClickAndroidxDatabindingObservableLambda.value = localviewModel
            localviewModelOnClick = localviewModelOnClickAndroidxDatabindingObservableLambda
            localviewModelName = localviewModel.name
            localviewModelIcon = localviewModel.icon
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.label, localviewModelName)
            // The icon goes into the top slot of the compound drawables and is sized to its
            // intrinsic bounds.
            this.label.setCompoundDrawablesWithIntrinsicBounds(null, localviewModelIcon, null, null)
            DataBindingAdapters.bindClickWithDebounce(localviewModelOnClick, this.label)
        }
    }
    /**
     * Forwards a tap to the onClick callback of the view model bound last.
     */
    class OnClickListenerImpl() : android.view.View.OnClickListener{
        var value: PaymentMethodItemViewModel? = null
        override fun onClick(view: android.view.View) {
            this.value!!.onClick.invoke()
        }
    }

}
