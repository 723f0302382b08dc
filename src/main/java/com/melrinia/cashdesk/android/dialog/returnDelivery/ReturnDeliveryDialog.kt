package com.melrinia.cashdesk.android.dialog.returnDelivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.DialogDeliveryReturnBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Confirms returning a delivered order (with "orderPaymentId", refunding that payment). The
 * order screen gets "ACCEPT", with the payment id in "OrderPaymentId" when there is one.
 */
@AndroidEntryPoint(DialogFragment::class)
class ReturnDeliveryDialog : Hilt_ReturnDeliveryDialog() {

    private val viewModel: ReturnDeliveryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogDeliveryReturnBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog leaves the back stack before the order screen goes on: a dismiss() popped it
        // only later, taking the next screen the return opens (the payment choice) with it.
        viewModel.paymentEventData.observe(viewLifecycleOwner, EventObserver { paymentId ->
            findNavController().popBackStack()
            setFragmentResult("ACCEPT", Bundle().apply { putString("OrderPaymentId", paymentId.toString()) })
        })
        viewModel.noPaymentEventData.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            setFragmentResult("ACCEPT", Bundle())
        })
        viewModel.closeEventData.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
