/*
 * Binds a supply document comment dialog to a SupplyDocumentCommentViewModel. The text field reads
 * commentViewData.comment and writes edits back through an inverse listener, and the finish text
 * view calls done on the view model. Changes only set bits in dirtyFlags, and executeBindings,
 * running later, uses those bits to decide whether to reset the text, attach the watcher or rewire
 * the click.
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
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.SupplyDocumentCommentViewModel
import com.google.android.material.textfield.TextInputEditText

class DialogSupplyDocumentCommentBindingImpl : DialogSupplyDocumentCommentBinding {
    var finishClickListener: OnClickListenerImpl? = null

    /**
     * Copies the field's current text into commentViewData.comment after each edit, and skips the
     * write while viewModel or commentViewData is null.
     */
    val commentsandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String = TextViewBindingAdapter.getTextString(inputField)
            val viewModel: SupplyDocumentCommentViewModel? = viewModel
            if (viewModel != null) {
                val commentViewData = viewModel.commentViewData
                if (commentViewData != null) {
                    commentViewData.comment = textString
                }
            }
        }
    }

    /**
     * Bits: 0x1 a whole commentViewData change, 0x2 viewModel, 0x4 comment (field 153), 0x8 full
     * invalidate. -1 keeps hasPendingBindings true until the constructor narrows it.
     */
    var dirtyFlags: Long = -1

    /**
     * Five slots are mapped; slots 3 and 4 are located by id through sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent,
            root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?,
                root: View, bindings: Array<Any?>) : super(bindingComponent,
            root,
            bindings[1] as TextInputEditText,
            bindings[2] as TextView)
    {
        inputField.setTag(null)
        textView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 0x8 is the only bit that attaches the text watcher, and it is also part of every other mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as SupplyDocumentCommentViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SupplyDocumentCommentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Example: an edit that reports field 153 sets 0x4, which matches 0xf but not 0xa, so the text
     * is reread and the finish listener is left alone.
     */
    private fun onChangeViewModelCommentViewData(viewModelCommentViewData: SupplyDocumentCommentViewData?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            153 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCommentViewData(`object` as SupplyDocumentCommentViewData?, fieldId)
        }
        return false
    }

    /**
     * Flags are taken and cleared under the lock, so later changes start a new pass.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        var viewModelCommentViewDataGetComment: String? = null
        var finishClickListenerLocal: OnClickListenerImpl? = null
        val viewModel = viewModel
        if (dirtyFlagsLocal and 0xfL != 0L) {
            // read viewModel.commentViewData
            val viewModelCommentViewData = viewModel?.commentViewData
            // Registering in slot 0 each pass moves observation to the current commentViewData, or
            // drops it when null.
            updateRegistration(0, viewModelCommentViewData)
            // read viewModel.commentViewData.comment
            viewModelCommentViewDataGetComment = viewModelCommentViewData?.comment
            // The listener is reused and only pointed at the current model; a null model leaves it
            // null so the click handler is removed.
            if (dirtyFlagsLocal and 0xaL != 0L && viewModel != null) {
                var listener = finishClickListener
                if (listener == null) {
                    listener = OnClickListenerImpl()
                    finishClickListener = listener
                }
                listener.viewModel = viewModel
                finishClickListenerLocal = listener
            }
        }
        // Every pass that reaches here rewrites the text, even when only the view model changed.
        if (dirtyFlagsLocal and 0xfL != 0L) {
            TextViewBindingAdapter.setText(inputField, viewModelCommentViewDataGetComment)
        }
        if (dirtyFlagsLocal and 0x8L != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, commentsandroidTextAttrChanged)
        }
        if (dirtyFlagsLocal and 0xaL != 0L) {
            textView.setOnClickListener(finishClickListenerLocal)
        }
    }


    class OnClickListenerImpl : View.OnClickListener {
        var viewModel: SupplyDocumentCommentViewModel? = null

        override fun onClick(arg0: View) {
            viewModel!!.done(arg0)

        }
    }


    /**
     * The title and the comment layout have no bindings and are only located by id.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }
}
