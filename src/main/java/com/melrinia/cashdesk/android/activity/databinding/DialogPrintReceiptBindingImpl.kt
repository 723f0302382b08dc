/*
 * Binds a print-receipt dialog layout to a PrintReceiptViewModel. The view model's receiptType
 * picks, through UiUtils, the confirm button's background and text colours and the message text's
 * colour. Clicks on the message text and on the confirm button post Event objects to the view
 * model's done and print events. setViewModel and invalidateAll only set dirty bits and ask for a
 * rebind; executeBindings later takes and clears those bits under the lock and pushes the values
 * to the views.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.dialog.printReceiptDialog.PrintReceiptViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.UiUtils

class DialogPrintReceiptBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    data: Array<Any?>
) : DialogPrintReceiptBinding(view, data[2] as Button, data[1] as TextView, bindingComponent) {

    /**
     * Maps the inflated tree into a four-slot array; viewsWithIds fills slot 3, and the private
     * constructor reads slots 0 to 2.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds))

    var doneClickListener: OnClickListenerImpl? = null

    var printClickListener: OnClickListenerImpl1? = null

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; all bits start set until init
     * calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Clears the tags left by mapping, then sets bit 2 so the first pass applies every value.
     */
    init {
        (data[0] as ConstraintLayout).tag = null
        messageText.tag = null
        confirmButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun setViewModel(value: PrintReceiptViewModel?) {
        this.mViewModel = value
        synchronized(this) {
            // OR keeps any bit already pending, such as bit 2 from init, so the next pass sees
            // both.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable is registered in this binding, so a field change never marks it dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 563 is taken; any other id returns false so the caller can try
        // elsewhere.
        if (563 != variableId) {
            return false
        }
        setViewModel(value as PrintReceiptViewModel?)
        return true
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var receiptType: ReceiptType? = null
        var doneListener: OnClickListenerImpl? = null
        var printListener: OnClickListenerImpl1? = null
        var backgroundDrawable: Drawable? = null
        var buttonTextColor: ColorStateList? = null
        var textColor = 0
        // Mask 3 matches bit 1 or bit 2. With a null view model, receiptType and both listeners
        // stay null, yet UiUtils is still asked for colours.
        if ((dirtyFlags and 3L) != 0L) {
            if (viewModel != null) {
                receiptType = viewModel.receiptType
                doneListener = doneClickListener
                if (doneListener == null) {
                    doneListener = OnClickListenerImpl()
                    doneClickListener = doneListener
                }
                // Listener objects are reused across passes; only their view model reference is
                // swapped.
                doneListener.viewModel = viewModel
                printListener = printClickListener
                if (printListener == null) {
                    printListener = OnClickListenerImpl1()
                    printClickListener = printListener
                }
                printListener.viewModel = viewModel
            }
            backgroundDrawable = UiUtils.getButtonSelectorDrawable(receiptType, root.context)
            buttonTextColor = UiUtils.getButtonTextColorStateList(receiptType, root.context)
            textColor = UiUtils.getAccentColor(receiptType, root.context)
        }
        if ((dirtyFlags and 3L) != 0L) {
            // A null listener, from a null view model, replaces any earlier click handler.
            messageText.setOnClickListener(doneListener)
            messageText.setTextColor(textColor)
            ViewBindingAdapter.setBackground(confirmButton, backgroundDrawable)
            confirmButton.setOnClickListener(printListener)
            confirmButton.setTextColor(buttonTextColor)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Set in executeBindings before the listener reaches a view, so onClick never finds it
         * unset.
         */
        lateinit var viewModel: PrintReceiptViewModel

        override fun onClick(view: View) {
            viewModel.mutableDoneEvent.postValue(Event(Any()))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var viewModel: PrintReceiptViewModel

        override fun onClick(view: View) {
            viewModel.mutablePrintEvent.postValue(Event(Any()))
        }
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            viewsWithIds.put(R.id.titleTextView, 3)
        }
    }
}
