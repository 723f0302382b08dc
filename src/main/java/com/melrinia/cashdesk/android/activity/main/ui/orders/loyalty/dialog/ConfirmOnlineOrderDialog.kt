/*
 * Asks to confirm an online order with its loyalty, driven by two view model events. Confirm sets
 * an empty result under CONFIRM_ONLINE_ORDER_KEY and closes the dialog. Dismiss only closes it, so
 * a listener hears nothing when the user backs out.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderConfirmBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks to confirm the order with the loyalty applied; the loyalty screen hears the answer.
 */
@AndroidEntryPoint(BaseDialog::class)
class ConfirmOnlineOrderDialog : Hilt_ConfirmOnlineOrderDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onCreateView.
     */
    private val viewModel: ConfirmOnlineOrderViewModel by lazy { ViewModelProvider(this)[ConfirmOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderConfirmBinding>(inflater, R.layout.dialog_online_order_confirm, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setFragmentResult goes through parentFragmentManager, so the result is set first, while
        // the dialog is still attached, and dismiss follows.
        viewModel.confirmEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(CONFIRM_ORDER_KEY, bundleOf())
            dismiss()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    companion object {
        /**
         * Listeners must use this constant, since its value differs from its name.
         */
        const val CONFIRM_ORDER_KEY = "CONFIRM_ONLINE_ORDER_KEY"
    }
}
