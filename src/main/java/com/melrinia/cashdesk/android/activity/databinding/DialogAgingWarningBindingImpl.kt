/*
 * Binds the aging warning dialog so that a click anywhere on its root ConstraintLayout posts
 * Event(false) to the view model's warningEvents. Setting the view model ORs bit 0 into
 * mDirtyFlags and requests a rebind. executeBindings consumes the flags and, when bit 0 or 1 is
 * set, attaches a cached click listener whose value points to the current view model. The title,
 * subtitle and close image are mapped into slots 1 to 3, but no binding writes to them.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.AgingWarningDialogViewModel
import com.melrinia.cashdesk.android.models.Event

class DialogAgingWarningBindingImpl : DialogAgingWarningBinding {

    companion object {
        // Views without binding expressions, mapped to their binding index
        @JvmField
        @Nullable
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds?.put(R.id.titleTextView, 1)
            sViewsWithIds?.put(R.id.subtitleTextView, 2)
            sViewsWithIds?.put(R.id.closeImageView, 3)
        }
    }

    var mClickListener: OnClickListenerImpl? = null

    // bit 0: view model changed, bit 1: invalidate all
    var mDirtyFlags: Long = -1

    @NonNull
    val rootLayout: ConstraintLayout

    /**
     * A four-slot array holds index 0 for the root plus the three ids registered in sViewsWithIds.
     */
    constructor(@NonNull root: View, @Nullable bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    private constructor(
            bindingComponent: DataBindingComponent?,
            root: View,
            bindings: Array<Any?>
    ) : super(bindingComponent, root) {
        val closeImageView = bindings[3] as ImageView?
        val subtitleTextView = bindings[2] as TextView?
        val titleTextView = bindings[1] as TextView?
        rootLayout = bindings[0] as ConstraintLayout
        // Clearing the root's tag and calling setRootTag ties the layout to this binding;
        // invalidateAll schedules the first executeBindings.
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so changes made during binding set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var clickListener: OnClickListenerImpl? = null
        // Bits 0 and 1 (mask 3) trigger the refresh; a null view model skips it and leaves
        // clickListener null.
        if (dirtyFlags and 3 != 0L && viewModel != null) {
            clickListener = mClickListener
            if (clickListener == null) {
                clickListener = OnClickListenerImpl()
                mClickListener = clickListener
            }
            clickListener.value = viewModel
        }

        if (dirtyFlags and 3 != 0L) {
            // Passing null here removes the root's click handling when no view model is bound.
            this.rootLayout.setOnClickListener(clickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Set to 2 rather than ORed, which still passes the mask 3 test.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, @Nullable variable: Any?): Boolean {
        val variableSet = true
        // Any id other than BR.viewModel returns false; a non-null value of the wrong type makes
        // the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel(variable as AgingWarningDialogViewModel?)
        }
        else {
            return false
        }
        return variableSet
    }

    override fun setViewModel(@Nullable viewModel: AgingWarningDialogViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so this never requests a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {

        var value: AgingWarningDialogViewModel? = null

        override fun onClick(arg0: View) {
            // value is assigned before the listener is attached; !! throws if it fires while
            // unset.
            value!!.warningEvents.postValue(Event(false));
        }
    }
}
