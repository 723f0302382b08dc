/*
 * Shows the payment-verification notice and closes itself when its view model sends an event. The
 * layout is bound to the view model in onCreateView, and onViewCreated subscribes to the events,
 * so the dialog is dismissed only while its view exists.
 */
package com.melrinia.cashdesk.android.dialog.paymentVerificationNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogPaymentVerificationNotificationBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the cashier to verify the payment; the button closes it.
 */
@AndroidEntryPoint(BaseDialog::class)
class PaymentVerificationNotificationDialog : Hilt_PaymentVerificationNotificationDialog() {

    private val viewModel: PaymentVerificationNotificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogPaymentVerificationNotificationBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Ties data binding to the view lifecycle, so LiveData bound in the layout updates the
        // views and stops doing so when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.events.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
