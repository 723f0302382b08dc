/*
 * Binds a receipt comment dialog. The text field shows commentData.comment and writes edits back
 * to it. The text view calls the view model's onDone when clicked and is tinted with
 * UiUtils.getAccentColor for the view model's receiptType. setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and refreshes only what they cover. The text watcher is attached only on the
 * full-rebind bit.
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
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewData
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment.ReceiptCommentViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.utils.UiUtils
import com.google.android.material.textfield.TextInputEditText

/**
 * Array indexes: 0 is the root layout, 1 the input field, 2 the text view.
 */
class DialogReceiptCommentBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : DialogReceiptCommentBinding(
    bindingComponent, view,
    os[1] as TextInputEditText,
    os[2] as TextView
) {

    /**
     * 5 slots; indexes 3 and 4 come from the id table.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(view, bindingComponent, ViewDataBinding.mapBindings(
        bindingComponent,
        view,
        5,
        null,
        sViewsWithIds
    ))

    // 0x1: comment data, 0x2: view model, 0x4: comment, 0x8: full rebind
    var mDirtyFlags: Long = -1

    init {
        this.inputField.tag = null;
        this.textView.tag = null;
        (os[0] as ConstraintLayout).tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // 0x8 lies in both the 0xf and 0xa masks, so a full rebind also refreshes the text,
            // the color and the listener.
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
        if (BR.viewModel == variableId) {
            setViewModel(variable as ReceiptCommentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: ReceiptCommentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this)
        {
            // Bit 0x2 reloads the comment, the color and the listener.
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
        // Only slot 0, the registered comment data, is observed.
        if (localFieldId != 0) {
            return false
        }
        observable as ReceiptCommentViewData?

        if (fieldId == BR._all) {
            synchronized(this)
            {
                // Bits 0x1 and 0x4 fall in 0xf but not 0xa, so a comment change resets only the
                // text, not the color or the listener.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 113) {
            synchronized(this)
            {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var stringCommentViewData: String? = null
        var colorColor: Int = 0
        var dataBindingTrKeyImpl: OnClickListenerImpl? = null

        // Copying and zeroing under the lock keeps changes made during the bind for a later pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        if (dirtyFlags and 0xf != 0L) {
            val commentData: ReceiptCommentViewData? = viewModel?.commentData

            // A replaced commentData is re-registered here, so its changes reach onFieldChange.
            updateRegistration(0, commentData)
            stringCommentViewData = commentData?.comment

            // The color and the listener depend only on the view model, so they are recomputed
            // just on 0x2 or 0x8.
            if (dirtyFlags and 0xa != 0L) {
                // With no view model, receiptType stays null and getAccentColor is still called
                // with that null.
                var receiptType: ReceiptType? = null
                if (viewModel != null) {
                    if (mClickListener == null) {
                        mClickListener = OnClickListenerImpl()
                    }
                    mClickListener!!.value = viewModel
                    dataBindingTrKeyImpl = mClickListener
                    receiptType = viewModel.receiptType
                }
                colorColor = UiUtils.getAccentColor(receiptType, this@DialogReceiptCommentBindingImpl.root.context)
            }
        }
        if (dirtyFlags and 0xf != 0L) {
            TextViewBindingAdapter.setText(this.inputField, stringCommentViewData)
        }
        if (dirtyFlags and 0x8 != 0L) {
            // Attached once on the full rebind, so watchers do not stack up.
            TextViewBindingAdapter.setTextWatcher(
                this.inputField, null, null, null,
                mTextView32AndroidTextAttrChanged
            )
        }
        if (dirtyFlags and 0xa != 0L) {
            this.textView.setOnClickListener(dataBindingTrKeyImpl)
            // colorColor is assigned in the matching 0xa branch above, so it holds the computed
            // color here, not its 0 default.
            this.textView.setTextColor(colorColor)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Views with ids but no expressions land at indexes 3 and 4.
            sViewsWithIds.put(R.id.titleTextView, 3)
            sViewsWithIds.put(R.id.commentTextInputLayout, 4)
        }
    }

    // writes the edited text back into the comment data
    val mTextView32AndroidTextAttrChanged = object : InverseBindingListener {
        // Copies the field text into commentData.comment on each edit; it does nothing if the view
        // model or commentData is null.
        override fun onChange() {
            val extenderComment = TextViewBindingAdapter.getTextString(inputField)

            val viewModel = mViewModel

            if (viewModel != null) {
                val commentData = viewModel.commentData
                if (commentData != null) {
                    commentData.comment = extenderComment
                }
            }
        }
    }
    // listener class

    class OnClickListenerImpl : View.OnClickListener {

        /**
         * Assigned in executeBindings before the listener is attached.
         */
        lateinit var value: ReceiptCommentViewModel

        override fun onClick(view: View) {
            // Hands the clicked view to onDone.
            value.onDone(view)
        }

    }

    /**
     * Created on the first bind with a view model and reused after that.
     */
    var mClickListener: OnClickListenerImpl? = null
}
