/*
 * Shows the notice that an order cancelled offline cannot be opened yet. closeEvent is its only
 * exit, and it sets no fragment result, so the screen below is not told how the dialog closed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.offline_cancelled_order_error_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOfflineCancelledOrderErrorBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that an order was cancelled offline and cannot be opened until it is sent.
 */
@AndroidEntryPoint(BaseDialog::class)
class OfflineCancelledOrderErrorDialog : Hilt_OfflineCancelledOrderErrorDialog() {

    /**
     * Each dialog instance gets its own view model, created on first access in onCreateView.
     */
    private val viewModel: OfflineCancelledOrderErrorViewModel by lazy { ViewModelProvider(this)[OfflineCancelledOrderErrorViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOfflineCancelledOrderErrorBinding>(inflater, R.layout.dialog_offline_cancelled_order_error, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss is the whole reaction; nothing is sent back or navigated to.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
