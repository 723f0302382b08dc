/*
 * Binds a refund dialog for one online-order payment. It shows a receipt title built from
 * receiptId, the payment time, the formatted total and the calculation method's description, and
 * wires a refund action and a close button to view-model events. onFieldChange always returns
 * false and nothing is registered, so views change only after setViewModel or invalidateAll. Each
 * pass rewrites all views together.
 */
package com.melrinia.cashdesk.android.activity.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPayment
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.Event
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Array indexes 6, 5, 2, 3 and 1 map to the button and text views the base class takes; here the
 * view comes first and the component last.
 */
class DialogRefundBindingImpl private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    os: Array<Any?>
) : DialogRefundBinding(
    view,
    os[6] as Button,
    os[5] as TextView,
    os[2] as TextView,
    os[3] as TextView,
    os[1] as TextView,
    bindingComponent
) {

    /**
     * No id table is passed, so only the 7 bound views are filled.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(view, bindingComponent, ViewDataBinding.mapBindings(
        bindingComponent,
        view,
        7,
        null,
        null
    ))

    // 0x1: view model, 0x2: full rebind
    var mDirtyFlags: Long = -1

    /**
     * Set from index 4 in init before its tag is cleared.
     */
    val totalTextView: TextView

    init {
        this.button.tag = null;
        this.dateTextView.tag = null;
        (os[0] as ConstraintLayout).tag = null
        this.totalTextView = os[4] as TextView
        this.totalTextView.tag = null;
        this.methodTextView.tag = null;
        this.titleTextView.tag = null;
        this.actionView.tag = null;
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this)
        {
            // 0x2 and the view-model bit share mask 0x3, so either one rebuilds every view.
            mDirtyFlags = 0x2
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
            setViewModel(variable as RefundViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RefundViewModel?) {
        this.mViewModel = viewModel

        synchronized(this)
        {
            // Bit 0x1 is enough to recompute all texts and listeners on the next pass.
            mDirtyFlags = mDirtyFlags or 0x1L
        }

        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        observable: Any?,
        fieldId: Int
    ): Boolean {
        // No observables are registered, so no field change can mark anything dirty.
        return false
    }

    public override fun executeBindings() {
        var methodTextViewCalcMethoCal: String? = null
        var dataBindingTrKeyImpl: OnClickListenerImpl? = null
        var existTitle: String? = null
        var dateText: String? = null
        var dataBindingTrKeyImpl1: OnClickListenerImpl1? = null
        var papayment: OnlineOrderPayment? = null
        var stringFormatTotalTextTotal: String? = null

        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }

        val viewModel = mViewModel
        // With a null view model all texts become null and both click handlers are removed.
        if (dirtyFlags and 0x3 != 0L) {
            if (viewModel != null) {
                val payment = viewModel.payment
                papayment = payment
                // The title is a fixed prefix concatenated with receiptId.
                existTitle = "КАССОВЫЙ ЧЕК №" + payment.receiptId
                // Date reads paymentTime as epoch milliseconds, formatted in the default time
                // zone; a null time leaves the date text null.
                dateText = viewModel.payment.paymentTime
                    ?.let { SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date(it)) }
                stringFormatTotalTextTotal = PriceFormat.format(viewModel.payment.total)

                if (mRefundListener == null) {
                    mRefundListener = OnClickListenerImpl()
                }
                mRefundListener!!.value = viewModel

                dataBindingTrKeyImpl = mRefundListener

                if (mCloseListener == null) {
                    mCloseListener = OnClickListenerImpl1()
                }
                mCloseListener!!.value = viewModel

                dataBindingTrKeyImpl1 = mCloseListener
            }
            // papayment is null without a view model, so the method text becomes null too.
            methodTextViewCalcMethoCal =
                papayment?.calculationMethod?.description
        }
        if (dirtyFlags and 0x3 != 0L) {
            // The button gets the close listener, and actionView gets the refund listener below.
            this.button.setOnClickListener(dataBindingTrKeyImpl1)
            TextViewBindingAdapter.setText(this.dateTextView, dateText)
            TextViewBindingAdapter.setText(this.totalTextView, stringFormatTotalTextTotal)
            TextViewBindingAdapter.setText(this.methodTextView, methodTextViewCalcMethoCal)
            TextViewBindingAdapter.setText(this.titleTextView, existTitle)
            this.actionView.setOnClickListener(dataBindingTrKeyImpl)
        }
    }

    /**
     * Close listener, created once and retargeted on each rebind.
     */
    var mCloseListener: OnClickListenerImpl1? = null
    // listener class

    class OnClickListenerImpl : View.OnClickListener {

        lateinit var value: RefundViewModel

        override fun onClick(view: View) {
            val viewModel = value
            // The payment itself is the payload, so observers receive which payment to refund.
            viewModel.refundEvent.postValue(Event(viewModel.payment))
        }

    }

    class OnClickListenerImpl1 : View.OnClickListener {

        lateinit var value: RefundViewModel

        override fun onClick(view: View) {
            // The event carries no data; only its arrival matters.
            value.closeEvent.postValue(Event(Any()))
        }

    }

    /**
     * Refund listener, created on the first bind with a view model.
     */
    var mRefundListener: OnClickListenerImpl? = null
}
