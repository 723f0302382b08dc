/*
 * Binds the passport check dialog so that two views forward clicks as events on a
 * CheckPassportDialogViewModel. The view bound as confirmButton posts to passportCheckEvent, and
 * the view bound as titleText posts to passportConfirmEvent. setViewModel ORs bit 0 into
 * mDirtyFlags and requests a rebind. executeBindings consumes the flags under the lock and, on bit
 * 0 or 1, reuses or creates the two cached listeners, points them at the view model and attaches
 * them; a null view model leaves both null, so the attach step clears click handling. The date of
 * birth view is mapped through sViewsWithIds to slot 3 and passed to the base class without a
 * binding.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.dialog.checkPassportDialog.CheckPassportDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogCheckPassportBindingImpl : DialogCheckPassportBinding {

    var mPrimaryClickListener: OnClickListenerImpl? = null

    var mSecondaryClickListener: OnClickListenerImpl1? = null

    // bit 0: view model changed, bit 1: invalidate all
    var mDirtyFlags: Long = -1

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        // Any id other than BR.viewModel returns false; a non-null value of the wrong type makes
        // the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel(variable as CheckPassportDialogViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun setViewModel(@Nullable viewModel: CheckPassportDialogViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.viewModel)

        super.requestRebind()
    }

    /**
     * Four slots: 0 for the root, 1 and 2 for the TextView and Button, and 3 for
     * text_date_of_birth through sViewsWithIds.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
            root,
            bindings[2] as Button?,
            bindings[1] as TextView?,
            bindings[3] as TextView?,
            bindingComponent
    ) {
        // Clearing tags on the bound views and the root, then setRootTag and invalidateAll,
        // prepares the first binding pass.
        confirmButton!!.setTag(null)
        titleText!!.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are snapshotted and zeroed under the lock, so changes arriving mid-bind set new
        // bits rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: CheckPassportDialogViewModel? = mViewModel
        var primaryClickListener: OnClickListenerImpl? = null
        var secondaryClickListener : OnClickListenerImpl1? =  null
        // Mask 3 covers bits 0 and 1. For example, flags of 1 after setViewModel give 1 and 3 = 1,
        // so the listeners are refreshed.
        if (dirtyFlags and 3L != 0L) {
            if (viewModel != null) {
                primaryClickListener = mPrimaryClickListener
                if (mPrimaryClickListener == null) {
                    primaryClickListener = OnClickListenerImpl()
                    mPrimaryClickListener = primaryClickListener
                }
                primaryClickListener?.value = viewModel
                secondaryClickListener = mSecondaryClickListener
                if (mSecondaryClickListener == null) {
                    secondaryClickListener = OnClickListenerImpl1()
                    mSecondaryClickListener = secondaryClickListener
                }
                secondaryClickListener?.value = viewModel
            }
        }
        if (dirtyFlags and 3L != 0L) {
            // The listener posting passportCheckEvent goes on confirmButton and the one posting
            // passportConfirmEvent goes on titleText; both become null when no view model is
            // bound.
            this.confirmButton!!.setOnClickListener(secondaryClickListener)
            this.titleText!!.setOnClickListener(primaryClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Reports pending work while any dirty bit is set, including the initial -1.
        synchronized(this) { return if (mDirtyFlags != 0L) true else false }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns bit 1 alone, which satisfies the mask 3 test in executeBindings.
            mDirtyFlags = 2
        }
        super.requestRebind()
    }

    companion object {
        // Views without binding expressions, mapped to their binding index
        @JvmField
        @Nullable
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            // Only the date of birth view is registered; slot 3 is the last entry of the array
            // sized 4 by mapBindings.
            sViewsWithIds?.put(R.id.text_date_of_birth, 3)
        }
    }
    class OnClickListenerImpl : View.OnClickListener {

        var value: CheckPassportDialogViewModel? = null

        override fun onClick(arg0: View) {
            // value is assigned before the listener is attached; !! throws if a click arrives
            // while it is unset.
            value!!.passportConfirmEvent.postValue(Event(Any()));
        }


    }
    class OnClickListenerImpl1 : View.OnClickListener {

        var value: CheckPassportDialogViewModel? = null

        override fun onClick(arg0: View) {
             // Posts an Event wrapping a new Any, so observers receive only the fact of the click.
             value!!.passportCheckEvent.postValue(Event(Any()));
        }
    }



}
