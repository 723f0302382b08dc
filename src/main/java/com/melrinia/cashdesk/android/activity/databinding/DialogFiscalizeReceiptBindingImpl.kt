/*
 * Styles a receipt dialog from a FiscalizeReceiptViewModel and forwards its two clicks to the view
 * model. The view model's receiptType is passed to UiUtils to get the button background, the
 * button text colours and the text view's accent colour. No observable is registered, so the views
 * are refreshed only when setViewModel sets bit 0x1 or invalidateAll sets bit 0x2. A later change
 * to receiptType stays unseen until one of those two calls runs.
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
import com.melrinia.cashdesk.android.dialog.fiscalizeReceiptDialog.FiscalizeReceiptViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.utils.UiUtils

/**
 * Superclass arguments come in the order root, button, text view, binding component. In params,
 * index 0 is the root ConstraintLayout, 1 the text view, 2 the button and 3 titleTextView.
 */
class DialogFiscalizeReceiptBindingImpl private constructor(
        root: View,
        bindingComponent: DataBindingComponent?,
        params: Array<Any?>
) : DialogFiscalizeReceiptBinding(root, params[2] as Button?, params[1] as TextView?, bindingComponent) {
    /**
     * Cached click listeners, created on first use and re-pointed at each new view model.
     */
    var viewModelReceiptEventClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    var viewModelPrintEventClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null

    /**
     * Bits: 0x1 view model replaced, 0x2 full invalidation; the all-ones start value is replaced
     * in init.
     */
    var dirtyFlags: Long = -1

    /**
     * Clears the views' tags, tags the root with this binding and schedules a full first pass.
     */
    init {
        (params[0] as ConstraintLayout).setTag(null)
        textView.setTag(null)
        button.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Pushes the changed parts of the view model into the views.
     */
    override fun executeBindings() {
        // Takes and zeroes the bits under the lock, so a setViewModel call during the pass
        // schedules another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelButtonDrawable: Drawable? = null
        var viewModelTextView: ColorStateList? = null
        var viewModelReceiptTypeGetAccentColor: Int = 0
        var viewModelReceiptEventClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var viewModelReceiptType: ReceiptType?
        val viewModel = viewModel
        var viewModelPrintEventClickAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        // Either bit leads to the same full recomputation, since every value depends only on the
        // view model.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelReceiptType = viewModel.receiptType
                viewModelReceiptEventClickAndroidViewViewOnClickListener = this.viewModelReceiptEventClickAndroidViewViewOnClickListener
                if (viewModelReceiptEventClickAndroidViewViewOnClickListener == null) {
                    viewModelReceiptEventClickAndroidViewViewOnClickListener = OnClickListenerImpl()
                    this.viewModelReceiptEventClickAndroidViewViewOnClickListener = viewModelReceiptEventClickAndroidViewViewOnClickListener
                }
                viewModelReceiptEventClickAndroidViewViewOnClickListener!!.value = viewModel
                viewModelPrintEventClickAndroidViewViewOnClickListener = this.viewModelPrintEventClickAndroidViewViewOnClickListener
                if (viewModelPrintEventClickAndroidViewViewOnClickListener == null) {
                    viewModelPrintEventClickAndroidViewViewOnClickListener = OnClickListenerImpl1()
                    this.viewModelPrintEventClickAndroidViewViewOnClickListener = viewModelPrintEventClickAndroidViewViewOnClickListener
                }
                viewModelPrintEventClickAndroidViewViewOnClickListener!!.value = viewModel
            } else {
                // With no view model the receipt type is null and both listener locals stay null.
                // UiUtils then receives null, and both views lose their click listeners below.
                viewModelReceiptType = null
            }
            // All three values come from the same receipt type and the root view's context.
            viewModelButtonDrawable = UiUtils.getButtonSelectorDrawable(viewModelReceiptType,
                    root.context)
            viewModelTextView = UiUtils.getButtonTextColorStateList(viewModelReceiptType,
                    root.context)
            viewModelReceiptTypeGetAccentColor = UiUtils.getAccentColor(viewModelReceiptType,
                    root.context)
        }
        // The button gets its background, the print click and its text colours; the text view gets
        // the receipt click and a single accent colour.
        if ((dirtyFlags and 0x3L) != 0L) {
            ViewBindingAdapter.setBackground(this.button, viewModelButtonDrawable)
            this.button.setOnClickListener(viewModelPrintEventClickAndroidViewViewOnClickListener)
            this.button.setTextColor(viewModelTextView)
            this.textView.setOnClickListener(viewModelReceiptEventClickAndroidViewViewOnClickListener)
            this.textView.setTextColor(viewModelReceiptTypeGetAccentColor)
        }
    }

    /**
     * Flag for invalidate required: indicates that a pending change requires a rebind.
     *
     * @return True if a rebind is required, false otherwise.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Invalidates all binding expressions.
     *
     *
     * Marks the binding object dirty and schedules a rebind of all binding expressions within
     * the binding object at the next appropriate time.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which drops any pending 0x1; both bits lead to the same full pass.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * The notifier method is invoked when the registered field's value changes.
     *
     * @param localFieldId The index used to register the notifier.
     * @param observable   The observable that had the value changed.
     * @param fieldId      The BR constant of the field that has changed.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        // Nothing is registered, so no field change ever asks for a rebind.
        return false
    }

    /**
     * Returns false for any id other than the view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 563 is the BR id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel(variable as FiscalizeReceiptViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FiscalizeReceiptViewModel?) {
        // Bit 0x1 makes the next pass re-read receiptType and re-point both listeners.
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    //listeners
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Assigned in executeBindings before the listener is attached to the text view.
         */
        lateinit var value: FiscalizeReceiptViewModel

        override fun onClick(arg0: View) {
            // Posts a new Event around a new Any() to receiptEvent on each click of the text view.
            value.receiptEvent.postValue(Event(Any()))
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        lateinit var value: FiscalizeReceiptViewModel

        override fun onClick(arg0: View) {
            // Posts a new Event around a new Any() to printEvent on each click of the button.
            value.printEvent.postValue(Event(Any()))
        }
    }

    companion object {
        val sViewIds = SparseIntArray()

        init {
            // Registers titleTextView at index 3; the count of 4 in the constructor covers indices
            // 0 to 3.
            sViewIds.put(R.id.titleTextView, 3)
        }
    }

    /**
     * Public entry point that maps the views under root into a 4-slot array and passes it to the
     * private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds))
}
