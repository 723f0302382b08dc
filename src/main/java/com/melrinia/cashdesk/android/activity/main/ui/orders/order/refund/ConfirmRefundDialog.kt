/*
 * Asks to confirm the refund of one payment, whose JSON arrives as the "receipt" argument read by
 * the view model. Confirm returns that JSON unchanged under "CONFIRM_REFUND_KEY" as
 * RECEIPT_PAYMENT and closes the dialog. Cancel closes it without a result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogConfirmRefundBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to confirm the refund of a payment; the order card then refunds it.
 */
@AndroidEntryPoint(DialogFragment::class)
class ConfirmRefundDialog : Hilt_ConfirmRefundDialog() {

    /**
     * Created on first use in onCreateView; a missing "receipt" argument fails there, since the
     * view model reads it with !!.
     */
    private val viewModel: ConfirmRefundViewModel by lazy { ViewModelProvider(this)[ConfirmRefundViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogConfirmRefundBinding>(inflater, R.layout.dialog_confirm_refund, container, false)
        // viewModel is first touched here, so "receipt" is parsed before the method text below is
        // read; that text is empty when the payment has no method or description.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // the question names how the payment was made
        binding.root.requireViewById<android.widget.TextView>(R.id.methodTextView).text = viewModel.refundMethod
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            // The listener gets the original JSON string, not a parsed payment, and must decode it
            // itself.
            setFragmentResult("CONFIRM_REFUND_KEY", bundleOf("RECEIPT_PAYMENT" to viewModel.receipt))
            dismiss()
        })
        // Cancel sends no result, so no refund follows.
        viewModel.cancelEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
