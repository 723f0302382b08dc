/*
 * Binds a purchase-order comment dialog to its view model. The text field shows the view data's
 * description and writes edits back to it. Clicking the text view posts a result event holding the
 * description and the document number. setViewModel, onFieldChange and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views those bits cover. The text watcher is attached only on the
 * full-rebind bit, so it is added once after construction.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentViewModel
import com.melrinia.cashdesk.android.models.Event
import com.google.android.material.textfield.TextInputEditText

/**
 * The views array from mapBindings is read by index: 0 is the root layout, 1 the input field, 2
 * the text view.
 */
class DialogPurchaseOrderCommentBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : DialogPurchaseOrderCommentBinding(
    bindingComponent, view,
    os[1] as TextInputEditText,
    os[2] as TextView
) {

    /**
     * mapBindings walks the layout into 5 slots, using the static id table for the views at
     * indexes 3 and 4.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(view, bindingComponent, ViewDataBinding.mapBindings(
        bindingComponent,
        view,
        5,
        null,
        sViewsWithIds
    ))

    // 0x1: view data, 0x2: view model, 0x4: description, 0x8: full rebind
    var mDirtyFlags: Long = -1

    init {
        // The tags mapping relied on are cleared now that the views are held, and setRootTag ties
        // this binding to the root view.
        this.inputField.tag = null;
        this.textView.tag = null;
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // Assigns rather than ORs, because 0x8 lies in both the 0xf and 0xa masks, so one full
            // rebind refreshes everything.
            mDirtyFlags = 0x8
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
            setViewModel(variable as PurchaseOrderCommentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PurchaseOrderCommentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this)
        {
            // Bit 0x2 makes the next pass reread viewData, re-register it and retarget the click
            // listener.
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
        // Only slot 0, the registered view data, is observed.
        if (localFieldId != 0) {
            return false
        }
        observable as PurchaseOrderCommentViewData?

        if (fieldId == BR._all) {
            // Bit 0x1 lies in 0xf but not 0xa, so only the text is reloaded.
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 153) {
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dataBindingTrKeyImpl: OnClickListenerImpl? = null
        var extentDescription: String? = null

        // Copying and zeroing under the lock means a change arriving mid-bind sets fresh bits and
        // triggers another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        if (dirtyFlags and 0xf != 0L) {
            val viewData = viewModel?.viewData
            // Registering in slot 0 makes a replaced viewData report to onFieldChange, and the old
            // one stops reporting.
            updateRegistration(0, viewData)
            extentDescription = viewData?.description
            // Example: flags 0x4 gives 0x4 and 0xa == 0, so this block and the setOnClickListener
            // call below are both skipped, and the existing handler stays.
            if (dirtyFlags and 0xa != 0L && viewModel != null) {
                // One listener object is reused across rebinds; only its view model is swapped.
                if (mClickListener == null) {
                    mClickListener = OnClickListenerImpl()
                }
                mClickListener!!.value = viewModel
                dataBindingTrKeyImpl = mClickListener
            }
        }
        if (dirtyFlags and 0xf != 0L) {
            TextViewBindingAdapter.setText(this.inputField, extentDescription)
        }
        if (dirtyFlags and 0x8 != 0L) {
            // Attaching only on 0x8 keeps watchers from stacking up on every update.
            TextViewBindingAdapter.setTextWatcher(
                this.inputField, null, null, null,
                mTextView32AndroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0xa != 0L) {
            // With 0x2 set and a null view model, null is passed, which removes the old click
            // handler.
            this.textView.setOnClickListener(dataBindingTrKeyImpl)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Views with ids but no expressions land at indexes 3 and 4 of the 5-slot array.
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }

    // writes the edited text back into the view data
    val mTextView32AndroidTextAttrChanged = object : InverseBindingListener {
        // Runs on text edits and stores the field text in viewData.description; it does nothing
        // when the view model or view data is null.
        override fun onChange() {
            val extenderDescription = TextViewBindingAdapter.getTextString(inputField)

            val viewModel = mViewModel

            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.description = extenderDescription
                }
            }
        }
    }
    // listener class

    class OnClickListenerImpl : View.OnClickListener {

        /**
         * executeBindings assigns this before attaching the listener, so it is set by the time a
         * click arrives.
         */
        lateinit var value: PurchaseOrderCommentViewModel

        override fun onClick(view: View?) {
            val viewModel = value
            // The payload takes the description at click time, which the inverse listener has kept
            // in step with the field.
            viewModel.result.postValue(
                Event(
                    PurchaseOrderCommentViewModel.PurchaseOrderData(
                        viewModel.viewData.description,
                        viewModel.documentNumber
                    )
                )
            )
        }

    }

    /**
     * Created on the first bind that has a view model, then kept.
     */
    var mClickListener: OnClickListenerImpl? = null
}
