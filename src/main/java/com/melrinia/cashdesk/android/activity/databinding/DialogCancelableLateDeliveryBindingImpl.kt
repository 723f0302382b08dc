/*
 * Wires the cancelable late delivery dialog's two clickable views to a
 * CancelableLateDeliveryViewModel. The view bound as confirmButton calls the view model's yes with
 * the clicked view. The view bound as messageText posts an Event wrapping a new Any to
 * resultEvent. setViewModel marks bit 0 dirty and requests a rebind; executeBindings takes the
 * flags under the lock and, when bit 0 or 1 is set, refreshes and attaches both cached listeners,
 * or detaches them when the view model is null. The title and message TextViews in slots 3 and 4
 * are mapped but receive no bindings.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.cancelable_late_delivery_dialog.CancelableLateDeliveryViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogCancelableLateDeliveryBindingImpl : DialogCancelableLateDeliveryBinding {

    companion object {
        // Views without binding expressions, mapped to their binding index
        @JvmField
        @Nullable
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.title, 3)
            sViewsWithIds?.put(R.id.message, 4)
        }
    }

    var mCancelListener: OnClickListenerImpl? = null

    var mConfirmListener: OnClickListenerImpl1? = null

    // bit 0: view model changed, bit 1: invalidate all
    var mDirtyFlags: Long = -1

    /**
     * Five slots: 0 for the root, 1 and 2 for the TextView and Button passed to the base
     * constructor, and 3 and 4 from sViewsWithIds.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    private constructor(
            bindingComponent: DataBindingComponent?,
            root: View,
            bindings: Array<Any?>
    ) : super(root, bindings[2] as Button?, bindings[1] as TextView?, bindingComponent) {

        val messageView = bindings[4] as TextView?
        val titleView = bindings[3] as TextView?
        messageText.setTag(null)
        // Clearing these tags and the root's, then setRootTag, attaches the layout to this binding
        // before invalidateAll schedules the first bind.
        confirmButton.setTag(null)

        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copy and zero the flags atomically, so a setViewModel during binding leaves bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var cancelListener: OnClickListenerImpl? = null
        var confirmListener: OnClickListenerImpl1? = null

        // Mask 3 accepts bit 0 (view model set) or bit 1 (invalidate all); a null view model
        // leaves both listeners null.
        if (dirtyFlags and 3 != 0L && viewModel != null) {
            cancelListener = mCancelListener
            if (cancelListener == null) {
                cancelListener = OnClickListenerImpl()
                mCancelListener = cancelListener
            }
            cancelListener.value = viewModel

            confirmListener = mConfirmListener
            if (confirmListener == null) {
               confirmListener = OnClickListenerImpl1()
                mConfirmListener = confirmListener
            }
            confirmListener.value = viewModel
        }

        if (dirtyFlags and 3 != 0L) {
                // The listener that calls yes goes on confirmButton, and the one that posts
                // resultEvent goes on messageText; swapping these lines swaps what each view does.
                this.confirmButton.setOnClickListener(cancelListener);
                this.messageText.setOnClickListener(confirmListener);
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True whenever any dirty bit remains, including the initial -1 before the first bind.
            return if (mDirtyFlags != 0L) {
                true
            }
            else {
                false
            }
        }
    }

    override fun invalidateAll() {
        // Replaces the flags with bit 1 only, which still passes the mask 3 check.
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        val variableSet = true
        // Only BR.viewModel is handled; a non-null value of another type makes the cast throw, and
        // other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel(variable as CancelableLateDeliveryViewModel?)
        }
        else {
            return false
        }
        return variableSet
    }

    override fun setViewModel(@Nullable viewModel: CancelableLateDeliveryViewModel?) {
        mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * No observables are registered, so field changes never mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {

        var value: CancelableLateDeliveryViewModel? = null

        override fun onClick(arg0: View) {
            // Passes the clicked view straight to yes; value!! throws if the listener fires while
            // unset.
            value!!.yes(arg0)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {

        var value: CancelableLateDeliveryViewModel? = null

        override fun onClick(arg0: View) {
            // Posts an Event wrapping a fresh Any, which carries nothing beyond the fact of the
            // click.
            value!!.resultEvent.postValue(Event(Any()))
        }
    }
}
