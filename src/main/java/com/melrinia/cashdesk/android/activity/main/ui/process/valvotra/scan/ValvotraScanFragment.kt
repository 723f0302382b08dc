package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentValvotraScanBinding
import com.melrinia.cashdesk.android.models.BaseFragment
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Installment purchase: shows the QR of the order created for the receipt total while its status
 * is polled; once the buyer acts on it, the order is shown in the info dialog.
 */
@AndroidEntryPoint(BaseFragment::class)
class ValvotraScanFragment :
    Hilt_ValvotraScanFragment<FragmentValvotraScanBinding>(FragmentValvotraScanBinding::inflate, false) {

    override val viewModel: ValvotraScanViewModel by viewModels()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.close.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // The message carries the id of the order whose polling ended.
        viewModel.message.observe(viewLifecycleOwner, EventObserver { orderId ->
            findNavController().navigate(
                ValvotraScanFragmentDirections.ActionValvotraScanFragmentToValvotraOrderInfoFragment(
                    orderId, viewModel.receiptId, viewModel.receiptType
                )
            )
        })
    }
}
