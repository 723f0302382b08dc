/*
 * Lists an online order's payments through a data-bound view model and returns the chosen
 * payment's id. Error messages from the view model appear as snackbars while the dialog stays
 * open. The payment event pops this dialog off the navigation back stack and then posts the id;
 * the dialog never calls dismiss().
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.DialogChooseOrderPaymentBinding
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The payments of an online order ("id"); the chosen one goes back to the order screen as
 * "SELECT_PAYMENT" with its id in "OrderPaymentId".
 */
@AndroidEntryPoint(BaseDialog::class)
class ChooseOnlineOrderPaymentDialog : Hilt_ChooseOnlineOrderPaymentDialog() {

    private val viewModel: ChooseOnlineOrderPaymentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogChooseOrderPaymentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.paymentEventData.observe(viewLifecycleOwner, EventObserver { paymentId ->
            // the order card navigates on from its own destination
            findNavController().popBackStack()
            // Posted after the pop. The id is stored with putLong, so the listener must read it as
            // a Long.
            setFragmentResult("SELECT_PAYMENT", Bundle().apply { putLong("OrderPaymentId", paymentId) })
        })
    }
}
