/*
 * Binds a dialog for picking a reason to delete an order item. The three radio buttons get fixed
 * reason descriptions. The confirm button is enabled only while the view model's selectedReason
 * LiveData holds a value. The two buttons post cancel and confirm events. setViewModel,
 * onFieldChange and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings clears those bits and updates only the views they cover. The LiveData sits in
 * slot 0, so a new selection only rechecks the enabled state and leaves the listeners and texts
 * alone.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemViewModel
import com.melrinia.cashdesk.android.core.enums.OnlineOrderItemReason
import com.melrinia.cashdesk.android.models.Event

/**
 * Array indexes: 4 and 5 are the buttons, 2, 3 and 1 the radio buttons, 7 the radio group.
 */
class DialogReasonDeleteBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : DialogReasonDeleteBinding(
    bindingComponent, view,
    os[4] as Button,
    os[5] as Button,
    os[2] as RadioButton,
    os[3] as RadioButton,
    os[1] as RadioButton,
    os[7] as RadioGroup
) {

    /**
     * 8 slots: indexes 0–5 hold bound views, and 6 and 7 come from the id table.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(view, bindingComponent, ViewDataBinding.mapBindings(
        bindingComponent,
        view,
        8,
        null,
        sViewsWithIds
    ))

    // 0x1: selected reason, 0x2: view model, 0x4: full rebind
    var mDirtyFlags: Long = -1

    init {
        this.button1.tag = null;
        this.button2.tag = null;
        (os[0] as LinearLayout).tag = null
        this.radioButton1.tag = null;
        this.radioButton2.tag = null;
        this.radioButton3.tag = null;
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // 0x4 alone loads the radio texts, and it lies in masks 0x6 and 0x7, so a full rebind
            // also sets the listeners and the enabled state.
            mDirtyFlags = 0x4
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel(variable as ReasonDeleteItemViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ReasonDeleteItemViewModel?) {
        this.mViewModel = viewModel
        synchronized(this)
        {
            // Bit 0x2 refreshes the listeners (mask 0x6) and the registration and enabled state
            // (mask 0x7), but not the radio texts.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the selectedReason LiveData.
        if (localFieldId != 0) {
            return false
        }
        observable as MutableLiveData<*>?
        if (fieldId == BR._all) {
            synchronized(this)
            {
                // Example: a new selection sets 0x1, and 0x1 & 0x7 rereads the value and updates
                // button2.isEnabled, while 0x6 and 0x4 are clear.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dataBindingTrKeyImpl: OnClickListenerImpl? = null
        var flagButton: Boolean = false
        var dataBindingTrKeyImpl1: OnClickListenerImpl1? = null
        var stringValueOfRadioButton1: String? = null
        var valueOfRadioButton3: String? = null
        var valueOfRadioButton2: String? = null

        // Copying and zeroing under the lock keeps changes made during the bind for a later pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        // The reason texts are constants, so they are loaded only on a full rebind.
        if (dirtyFlags and 0x4 != 0L) {
            stringValueOfRadioButton1 = OnlineOrderItemReason.DEFECTS.description
            valueOfRadioButton2 = OnlineOrderItemReason.REFUSAL.description
            valueOfRadioButton3 = OnlineOrderItemReason.SHORTAGE.description
        }
        if (dirtyFlags and 0x7 != 0L) {
            // With a null view model both listeners stay null, and the calls below clear the
            // buttons' handlers.
            if (dirtyFlags and 0x6 != 0L && viewModel != null) {
                // Each listener is created once and reused; only its view model is reassigned.
                if (mShowItemListener == null) {
                    mShowItemListener = OnClickListenerImpl()
                }
                mShowItemListener!!.value = viewModel

                dataBindingTrKeyImpl = mShowItemListener

                if (mDeleteItemListener == null) {
                    mDeleteItemListener = OnClickListenerImpl1()
                }
                mDeleteItemListener!!.value = viewModel

                dataBindingTrKeyImpl1 = mDeleteItemListener
            }

            val selectedReason = viewModel?.selectedReason
            // This puts the current LiveData in slot 0 so that its changes reach onFieldChange;
            // null drops the old registration.
            updateLiveDataRegistration(0, selectedReason)

            // False when the view model is null or no reason is chosen.
            flagButton = selectedReason?.value != null
        }
        if (dirtyFlags and 0x6 != 0L) {
            this.button1.setOnClickListener(dataBindingTrKeyImpl)
            this.button2.setOnClickListener(dataBindingTrKeyImpl1)
        }
        if (dirtyFlags and 0x7 != 0L) {
            this.button2.isEnabled = flagButton
        }
        if (dirtyFlags and 0x4 != 0L) {
            TextViewBindingAdapter.setText(this.radioButton1, stringValueOfRadioButton1)
            TextViewBindingAdapter.setText(this.radioButton2, valueOfRadioButton2)
            TextViewBindingAdapter.setText(this.radioButton3, valueOfRadioButton3)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These views have ids but no expressions; index 7 is also passed to the base class as
            // the radio group.
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.radio_group, 7)
        }
    }

    /**
     * Confirm listener, created on the first bind that has a view model.
     */
    var mDeleteItemListener: OnClickListenerImpl1? = null
    // listener class

    class OnClickListenerImpl : View.OnClickListener {

        lateinit var value: ReasonDeleteItemViewModel

        override fun onClick(view: View) {
            // The event carries no data; only its arrival matters to observers of cancelEvent.
            value.cancelEvent.postValue(Event(Any()))
        }

    }

    class OnClickListenerImpl1 : View.OnClickListener {

        lateinit var value: ReasonDeleteItemViewModel

        override fun onClick(view: View) {
            // The chosen reason is not included in the payload; it stays in selectedReason.
            value.confirmEvent.postValue(Event(Any()))
        }

    }

    /**
     * Cancel listener, kept after first creation.
     */
    var mShowItemListener: OnClickListenerImpl? = null
}
