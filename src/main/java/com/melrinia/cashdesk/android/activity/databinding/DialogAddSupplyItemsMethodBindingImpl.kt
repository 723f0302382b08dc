/*
 * Binds a two-option dialog layout to an AddItemsMethodViewModel. Setting the view model marks bit
 * 0 dirty and requests a rebind. executeBindings then attaches click listeners to the two radio
 * buttons. The first radio button posts Event(false) to the view model's resultEvent and the
 * second posts Event(true), so observers receive the choice as a boolean. Both listener objects
 * are created once, cached in fields and reused across binds, with their value field refreshed
 * each time; the title and radio group take array slots but no binding writes to them.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.add_items_method.AddItemsMethodViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogAddSupplyItemsMethodBindingImpl : DialogAddSupplyItemsMethodBinding {

    companion object {
        // Views without binding expressions, mapped to their binding index
        @JvmField
        @Nullable
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Indices 3 and 4 follow slot 0 for the root layout and slots 1 and 2 for the radio
            // buttons, matching the count of 5 passed to mapBindings.
            sViewsWithIds?.put(R.id.title, 3)
            sViewsWithIds?.put(R.id.radio_group, 4)
        }
    }

    var mAcceptListener: OnClickListenerImpl? = null

    var mDeclineListener: OnClickListenerImpl1? = null

    // bit 0: view model changed, bit 1: invalidate all
    var mDirtyFlags: Long = -1

    /**
     * mapBindings fills a five-slot array from the inflated root; the private constructor then
     * casts slot 2 and slot 1 to the radio buttons handed to the base class.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, bindings[2] as RadioButton?, bindings[1] as RadioButton?) {

        val radioGroup = bindings[4] as RadioGroup?
        val titleView = bindings[3] as TextView?
        (bindings[0] as LinearLayout).setTag(null)
        // Clearing the tags on the root layout and both radio buttons removes the markers used to
        // find bound views; setRootTag then links the root to this binding and invalidateAll
        // schedules the first bind.
        radioFirstOption!!.setTag(null)
        radioSecondOption!!.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Snapshot and reset the flags under the lock, so a setViewModel arriving mid-bind sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var acceptListener: OnClickListenerImpl? = null
        var declineListener: OnClickListenerImpl1? = null

        // Mask 3 covers bits 0 and 1. For example, after the first bind the flags are 0,
        // setViewModel makes them 1, and 1 and 3 is nonzero, so the listeners are refreshed.
        if (dirtyFlags and 3 != 0L && viewModel != null) {
            acceptListener = mAcceptListener
            if (acceptListener == null) {
                acceptListener = OnClickListenerImpl()
                mAcceptListener = acceptListener
            }
            acceptListener.value = viewModel

            declineListener = mDeclineListener
            if (declineListener == null) {
               declineListener = OnClickListenerImpl1()
                mDeclineListener = declineListener
            }
            declineListener.value = viewModel
        }

        // With a null view model the locals stay null, so this detaches both click listeners
        // rather than leaving old ones pointing at a previous view model.
        if (dirtyFlags and 3 != 0L) {
                this.radioFirstOption.setOnClickListener(declineListener);
                this.radioSecondOption.setOnClickListener(acceptListener);
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit awaits executeBindings, including the -1 start value before
            // the first bind.
            return if (mDirtyFlags != 0L) {
                true
            }
            else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Overwrites rather than ORs, leaving only bit 1, which still passes the mask 3 check in
        // executeBindings.
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        val variableSet = true
        // Only BR.viewModel is accepted. A non-null variable of another type makes the cast throw,
        // and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel(variable as AddItemsMethodViewModel?)
        }
        else {
            return false
        }
        return variableSet
    }

    override fun setViewModel(@Nullable viewModel: AddItemsMethodViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Nothing observable is registered, so no field change ever marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {

        var value: AddItemsMethodViewModel? = null

        override fun onClick(arg0: View) {
            // value is assigned before this listener is attached; !! throws if it is clicked while
            // unset.
            value!!.resultEvent.postValue(Event(true))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {

        var value: AddItemsMethodViewModel? = null

        override fun onClick(arg0: View) {
             value!!.resultEvent.postValue(Event(false));
        }
    }
}
