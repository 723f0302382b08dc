/*
 * Binds one radio-button row of the substatus choice dialog to a
 * ChooseOrderSubStatusItemViewModel. setVariable registers the view model as observable local
 * field 0, so its property changes arrive through onFieldChange. Bit 0x1 means the view model was
 * replaced or all of its properties changed, 0x2 means the selected state changed, and 0x4 means a
 * full invalidation. Text and click listener are rebound under mask 0x5 and the checked state
 * under 0x7, so a selection-only change touches only the checked state.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusItemViewModel

class ItemLayoutSubstatusDialogItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemLayoutSubstatusDialogItemBinding(
    bindingComponent,
    view,
    os[1] as RadioButton
) {

    /**
     * Holds one reusable click listener; each bind points its value at the current view model
     * instead of creating a new listener.
     */
    var mViewModelClickAndroidxDatabindingViewDataBindingKtxKotlinUnitKotlinFunction1: OnClickListenerImpl? = null
    /**
     * Starts at -1 so every bit is set before the first bind; it is guarded by the lock on this.
     */
    var mDirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null)
    )

    init {
        (os[0] as ConstraintLayout).tag = null
        this.radioButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelItemName: String? = null
        var viewModelSelected = false
        var clickListener: OnClickListenerImpl? = null
        // The 0x7 mask covers every bit, so the selected state is read on any change.
        if (dirtyFlags and 0x7L != 0L) {
            if (viewModel != null) {
                viewModelSelected = viewModel.selected
            }
            // The name and listener are recomputed only for bits 0x1 or 0x4. On a 0x2-only pass
            // they are neither computed nor written, so the row keeps its current text and
            // listener.
            if (dirtyFlags and 0x5L != 0L && viewModel != null) {
                var listener = mViewModelClickAndroidxDatabindingViewDataBindingKtxKotlinUnitKotlinFunction1
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    mViewModelClickAndroidxDatabindingViewDataBindingKtxKotlinUnitKotlinFunction1 = listener
                }
                listener.value = viewModel
                clickListener = listener
                viewModelItemName = viewModel.item.name
            }
        }

        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(this.radioButton, viewModelItemName)
            this.radioButton.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            // A null view model leaves the button unchecked.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelSelected)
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
            // 0x4 is the invalidation bit, and it is included in both masks used by
            // executeBindings, so a full invalidation rebinds everything.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only local field 0, the view model, is observed; changes from any other field return
            // false and cause no rebind.
            0 -> return onChangeViewModel(`object` as ChooseOrderSubStatusItemViewModel?, fieldId)
        }
        return false
    }

    // Field id 0 marks a change of the whole view model, 518 only the checked state
    private fun onChangeViewModel(viewModel: ChooseOrderSubStatusItemViewModel?, fieldId: Int): Boolean {
        // Returning true tells the framework that a rebind is needed; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 518) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (245 == variableId) {
            // updateRegistration(0, model) moves the field-0 observer from the previous view model
            // to this one, so notifications from the old model stop reaching this row.
            val model = variable as ChooseOrderSubStatusItemViewModel?
            updateRegistration(0, model)
            this.mViewModel = model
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

    class OnClickListenerImpl : View.OnClickListener {
        var value: ChooseOrderSubStatusItemViewModel? = null

        override fun onClick(view: View) {
            // value is set in executeBindings before the listener is attached to the button. A
            // null click callback means the click does nothing; otherwise the callback receives
            // the view model.
            this.value!!.let { it.click?.invoke(it) }
        }
    }
}
