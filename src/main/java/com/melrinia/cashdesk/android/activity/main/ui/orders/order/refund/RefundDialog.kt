/*
 * Dialog that binds its own RefundViewModel to the dialog_refund layout and reacts to the two
 * one-shot events that view model exposes. A refund event carries the payment. The payment is
 * turned into JSON and handed to the confirmation dialog under the same "receipt" key this
 * dialog's view model reads. A close event just dismisses the dialog.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogRefundBinding
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a payment of an order; refunding it asks for confirmation first.
 */
@AndroidEntryPoint(DialogFragment::class)
class RefundDialog : Hilt_RefundDialog() {

    private val viewModel: RefundViewModel by lazy { ViewModelProvider(this)[RefundViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogRefundBinding>(inflater, R.layout.dialog_refund, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle as owner, LiveData bound in the layout updates only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigating with setPopUpTo(refundDialog, inclusive) drops this dialog from the back
        // stack, so backing out of the confirmation does not show it again.
        viewModel.refundEvent.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigate(
                R.id.confirmRefundDialog,
                bundleOf("receipt" to it.toJson()),
                NavOptions.Builder().setPopUpTo(R.id.refundDialog, true).build()
            )
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
