/*
 * Binds the purchase-invoice comment dialog layout to a PurchaseInvoiceCommentViewModel. The input
 * field shows and edits viewData.comment, and the message text forwards clicks to the view model's
 * done method. Changes arrive as bits in mDirtyFlags, set by setViewModel, by property
 * notifications from the registered viewData through onFieldChange, or by invalidateAll, and each
 * of these requests a rebind. executeBindings then takes and clears those bits under a lock and
 * updates only the views whose masks they hit. Text typed by the user flows back into
 * viewData.comment through mtextChangeListener, which is attached when a full invalidation is
 * bound.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

public open class DialogPurchaseInvoiceCommentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogPurchaseInvoiceCommentBinding(
    bindingComponent,
    root,
    bindings[1] as TextInputEditText,
    bindings[2] as TextView
) {

    /**
     * sViewsWithIds places the title and the text input layout, which carry no bound expressions,
     * in slots 3 and 4 of the bindings array. Slots 0 to 2 hold the tagged views used by the
     * constructor.
     */
    public companion object {
        @JvmField
        public val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }

    /**
     * Holds one listener object that is reused across rebinds. executeBindings only points its
     * value at the current view model.
     */
    @JvmField
    public var mViewModelClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit: OnClickListenerImpl? = null

    /**
     * Reads the input field's current text and stores it into viewData.comment. When the view
     * model or its viewData is null, the text is dropped.
     */
    @JvmField
    public val mtextChangeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewData.comment
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(this@DialogPurchaseInvoiceCommentBindingImpl.inputField)
            val viewModel = this@DialogPurchaseInvoiceCommentBindingImpl.mViewModel
            if (viewModel != null) {
                val viewData = viewModel.viewData
                if (viewData != null) {
                    viewData.comment = callbackArg_0
                }
            }
        }
    }

    /**
     * Holds the pending-change bits described in the flag table at the end of the file. It starts
     * at -1 with every bit set, and the init block's invalidateAll replaces that with 0x8, which
     * every mask in executeBindings contains.
     */
    @JvmField
    public var mDirtyFlags: Long = -1L

    /**
     * mapBindings walks the view tree into a 5-slot array. Tagged views go in by tag, and id-only
     * views go in by the slots in sViewsWithIds.
     */
    public constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    /**
     * The casts of slots 4 and 3 discard their results but fail at once if the layout holds a
     * different view type. Clearing the tags removes the binding markers, and invalidateAll
     * schedules the first full bind.
     */
    init {
        // views bound only by id
        bindings[4] as TextInputLayout
        bindings[3] as TextView
        this.inputField.setTag(null)
        this.messageText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs, because 0x8 alone is enough: every mask in executeBindings includes
     * it, so one pass refreshes the text, the listener and the text watcher.
     */
    public final override fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PurchaseInvoiceCommentViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the new view model and marks bit 0x2. The next executeBindings re-registers that
     * model's viewData and repoints the click listener at it.
     */
    public final override fun setViewModel(viewModel: PurchaseInvoiceCommentViewModel?): Unit {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Only local field 0 is observed, which is the viewData registered in executeBindings. Any
     * other id returns false and schedules nothing.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                return onChangeViewData(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewData(ViewDataRef: Any?, fieldId: Int): Boolean {
        val viewData: PurchaseInvoiceCommentViewData? = ViewDataRef as PurchaseInvoiceCommentViewData?
        when (fieldId) {
            // Field id 0 signals that all properties changed. It sets 0x1, which the comment mask
            // 0xf also covers.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            // 113 sets the comment bit (0x4). Any field id other than 0 or 113 returns false and
            // requests no rebind.
            113 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Taking and clearing the bits under the lock means that a change arriving mid-bind sets fresh
     * bits for the next pass instead of being lost.
     */
    public final override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        val viewDataFlags = 0xfL and dirtyFlags
        var viewDataComment: String? = null
        var clickListener: OnClickListenerImpl? = null
        if (viewDataFlags != 0L) {
            val viewData: PurchaseInvoiceCommentViewData? = viewModel?.viewData
            // Registering viewData as local field 0 routes its property notifications back through
            // onFieldChange. With no view model, null is registered and nothing is observed.
            updateRegistration(0, viewData)
            viewDataComment = viewData?.comment
            // 0xa is 0x8 | 0x2, so the listener is rewired only on a full invalidation or a view
            // model change, not on a comment change alone. Without a view model it stays null, and
            // the click handler on messageText is cleared.
            if ((dirtyFlags and 0xaL) != 0L && viewModel != null) {
                clickListener = mViewModelClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit
                if (clickListener == null) {
                    clickListener = OnClickListenerImpl()
                    mViewModelClickListenerKotlinJavaLangObjectViewAndroidViewViewKotlinUnit = clickListener
                }
                clickListener.value = viewModel
            }
        }
        if (viewDataFlags != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. This keeps
            // the watcher's write-back from causing another set.
            TextViewBindingAdapter.setText(this.inputField, viewDataComment)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // The watcher is attached only under the full-invalidation bit 0x8, not on every
            // comment change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mtextChangeListener)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            this.messageText.setOnClickListener(clickListener)
        }
    }

    // Listener Stub Implementations
    public open class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        public var value: PurchaseInvoiceCommentViewModel? = null

        /**
         * value is assigned only together with a non-null view model, so a click that arrives
         * while it is null throws.
         */
        public final override fun onClick(arg0: View): Unit {
            this.value!!.done(arg0)
        }
    }
}
// dirty flag
/* flag mapping
        flag 0 (0x1L): viewData._all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewData.comment
        flag 3 (0x8L): null
    flag mapping end*/
