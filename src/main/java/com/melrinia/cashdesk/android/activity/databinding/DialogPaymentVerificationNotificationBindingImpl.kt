/*
 * Connects one button in a dialog to a PaymentVerificationNotificationViewModel: a press posts
 * Event(true) through its mutableEvents. No view model field is observed, so only setViewModel
 * (bit 0x1) and invalidateAll (bit 0x2) can trigger a pass.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.dialog.paymentVerificationNotification.PaymentVerificationNotificationViewModel
import com.melrinia.cashdesk.android.models.Event

/**
 * The superclass takes its arguments in the order root, button, binding component; slot 1 of the
 * mapped array is the button.
 */
class DialogPaymentVerificationNotificationBindingImpl private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>,
) : DialogPaymentVerificationNotificationBinding(root
        , bindings[1] as Button,
        bindingComponent) {
    /**
     * The cached listener is reused on every rebind; only its value is updated.
     */
    var onResult: OnClickListenerImpl? = null
    var mDirtyFlags: Long = -1

    /**
     * Four views are mapped, two of them through the ids in sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        actionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Accepts variable id 563 only.
     */
    override fun setVariable(variableId: Int, variable: Any?) =
        when (563) {
        variableId -> {
            setViewModel(variable as PaymentVerificationNotificationViewModel?)
            true
        }
        else -> false
    }

    override fun setViewModel(viewModel: PaymentVerificationNotificationViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (mDirtyFlags != 0L) true else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Always returns false, since this binding observes no fields.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int)
            = when (localFieldId) {
        else -> false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        val viewModelOnResult: OnClickListenerImpl?
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // Mask 0x3 covers both change bits. With a null view model the button's listener is set to
        // null.
        if (dirtyFlags and 0x3L != 0L && viewModel != null) {
            val result = onResult
            val viewModelResult = result ?: OnClickListenerImpl().also {
                onResult = it
            }
            viewModelResult.value = viewModel
            viewModelOnResult = viewModelResult
        } else {
            viewModelOnResult = null
        }
        if (dirtyFlags and 0x3L != 0L) {
            actionButton.setOnClickListener(viewModelOnResult)
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        var value: PaymentVerificationNotificationViewModel? = null

        /**
         * Uses the view model last assigned by executeBindings, which only assigns non-null ones.
         */
        override fun onClick(view: View) {
            value!!.mutableEvents.postValue(Event(true))
        }
    }

    /**
     * Puts textView and textView2 into slots 2 and 3 of the mapped array.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.textView, 2)
                put(R.id.textView2, 3)
            }
        }
    }
}
