/*
 * Binds CancelOrderSubStatusViewModel into the sub-status cancel dialog layout, where the
 * sub-status is chosen, and waits for a Boolean event on cancelResultView. True posts an empty
 * "CanceledKey" result for the listening screen, and then the dialog dismisses itself. False only
 * dismisses.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderCancelSubstatusBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Cancels an online order with a chosen sub-status; on success the order card hears CanceledKey.
 */
@AndroidEntryPoint(BaseDialog::class)
class CancelOrderSubStatusDialog : Hilt_CancelOrderSubStatusDialog() {

    /**
     * Created on first use and scoped to this dialog.
     */
    private val viewModel: CancelOrderSubStatusViewModel by lazy { ViewModelProvider(this)[CancelOrderSubStatusViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderCancelSubstatusBinding>(inflater, R.layout.dialog_online_order_cancel_substatus, container, false)
        binding.setViewModel(viewModel)
        // The layout's LiveData bindings follow the dialog's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Boolean tells whether the order was cancelled with the chosen sub-status.
        viewModel.cancelResultView.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // the order card goes back to the list, which reloads
                setFragmentResult("CanceledKey", bundleOf())
            }
            // Runs on both outcomes, so a failed cancel also closes the dialog, without posting a
            // result.
            dismiss()
        })
    }
}
