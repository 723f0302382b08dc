/*
 * Binds an inventory comment dialog to an InventoryCommentViewModel and its viewData, keeping the
 * comment field in step with viewData.description in both directions; a click on the text view
 * calls onDone. updateRegistration watches the view data, and onFieldChange turns its
 * notifications into dirty bits. executeBindings snapshots those bits to decide what to refresh.
 * The inverse listener is attached to the edit text only on a full rebind, while the text itself
 * is rewritten whenever any bit is set.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentViewModel
import com.google.android.material.textfield.TextInputEditText

class DialogInventoryCommentBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : DialogInventoryCommentBinding(
    component,
    view,
    bindings[1] as TextInputEditText,
    bindings[2] as TextView
) {

    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        mapBindings(component, view)
    )

    var mViewModelOnClickListener: OnClickListenerImpl? = null

    // Writes the edited comment text back into the view data
    val commentEditTextandroidTextAttrChanged = InverseBindingListener {
        val description = TextViewBindingAdapter.getTextString(commentEditText)
        val viewModel = viewModel
        // An edit made while no view model or view data is set is dropped, since there is nowhere
        // to store it.
        if (viewModel != null) {
            val viewModelViewData = viewModel.viewData
            if (viewModelViewData != null) {
                viewModelViewData.description = description
            }
        }
    }

    /**
     * All bits are set until init replaces them with the full-rebind bit 0x8.
     */
    var mDirtyFlags: Long = -1L

    init {
        this.commentEditText.setTag(null)
        this.textView.setTag(null)

        (bindings[0] as ConstraintLayout).setTag(null)

        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Flag bits: 0x1 is the whole view data, 0x2 the view model, 0x4 field 324 of the view
            // data, and 0x8 a full rebind. 0xf covers them all.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as InventoryCommentViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: InventoryCommentViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }


    override fun executeBindings() {
        var dirtyFlags = 0L
        // The bits are read and cleared under the lock and the work runs outside it, so a change
        // arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelDescription: String?
        var viewModelOnClickListener1: OnClickListenerImpl? = null
        val viewModel = viewModel

        if ((dirtyFlags and 0xfL) != 0L) {
            val viewModelViewData = viewModel?.viewData
            // Watches the current view data in slot 0 and replaces any earlier registration; a
            // null view data leaves nothing watched. Its notifications reach onFieldChange with
            // local id 0.
            updateRegistration(0, viewModelViewData)

            viewModelDescription = viewModelViewData?.description

            // 0xa is the view model bit plus the full-rebind bit, so a change in the view data
            // alone never touches the click listener.
            if ((dirtyFlags and 0xaL) != 0L) {
                if (viewModel != null) {
                    viewModelOnClickListener1 = mViewModelOnClickListener
                    if (viewModelOnClickListener1 == null) {
                        viewModelOnClickListener1 = OnClickListenerImpl()
                        mViewModelOnClickListener = viewModelOnClickListener1
                    }
                    viewModelOnClickListener1.value = viewModel
                }
            }
        }
        else {
            viewModelDescription = null
        }
        // Example: a field 324 change sets 0x4, which passes 0xf, so the text is reset. It fails
        // 0xa and 0x8, so neither the listener nor the text watcher is touched.
        if ((dirtyFlags and 0xfL) != 0L) {

            TextViewBindingAdapter.setText(this.commentEditText, viewModelDescription)
        }
        // The watcher is attached only on a full rebind, and from then on every keystroke runs the
        // inverse listener declared above.
        if ((dirtyFlags and 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.commentEditText,
                null,
                null,
                null,
                commentEditTextandroidTextAttrChanged
            )
        }
        if ((dirtyFlags and 0xaL) != 0L) {

            this.textView.setOnClickListener(viewModelOnClickListener1)
        }


    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only slot 0, the view data, is registered, so any other slot returns false and
            // schedules nothing.
            0 -> return onChangeViewModelViewData(`object` as InventoryCommentViewData?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelViewData(viewModelViewData: InventoryCommentViewData?, fieldId: Int): Boolean {
        // Field 0 means the whole view data changed and 324 is the one watched field. Both return
        // true so a rebind gets scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 324) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: InventoryCommentViewModel? = null
        override fun onClick(arg0: View) {
            // Forwards the clicked view to onDone on whichever view model the last rebind stored
            // in value.
            value!!.onDone(arg0)
        }
    }

    companion object {

        private fun mapBindings(
            bindingComponent: DataBindingComponent?,
            root: View
        ): Array<Any?> {
            // Five slots: 0 is the root ConstraintLayout, 1 and 2 the bound edit text and text
            // view, and 3 and 4 the views found by the ids below.
            return ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
        }

        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }

}
