/*
 * Binds CancelDeliveryOnlineOrderViewModel into the cancel-delivery dialog layout and waits for a
 * single Boolean event on viewModel.results. A true result posts an empty result under
 * "CanceledKey" before closing. A false result only closes the dialog, so no listener hears about
 * it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogOnlineOrderCancelDeliveryBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Cancels the delivery of an online order; on success the order card hears CanceledKey.
 */
@AndroidEntryPoint(BaseDialog::class)
class CancelDeliveryOnlineOrderDialog : Hilt_CancelDeliveryOnlineOrderDialog() {

    /**
     * Created on first use and scoped to this dialog.
     */
    private val viewModel: CancelDeliveryOnlineOrderViewModel by lazy { ViewModelProvider(this)[CancelDeliveryOnlineOrderViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogOnlineOrderCancelDeliveryBinding>(inflater, R.layout.dialog_online_order_cancel_delivery, container, false)
        binding.setViewModel(viewModel)
        // The layout's LiveData bindings follow the dialog's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Boolean tells whether the delivery was cancelled.
        viewModel.results.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // the order card goes back to the list, which reloads
                setFragmentResult("CanceledKey", bundleOf())
            }
            // Runs on both outcomes, so a failure also closes the dialog, without posting a
            // result.
            dismiss()
        })
    }
}
