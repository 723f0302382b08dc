/*
 * Drives the refund dialog: the layout binds to a fragment-scoped view model, and the fragment
 * reacts only to its error, fiscalization and close events. The fiscalization route reuses the
 * receipt id and type from this dialog's own navigation arguments.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.refund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.DialogValvotraOrderRefundBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Refund of an installment order. A completed refund goes on to the fiscalization of the return
 * receipt; closing returns to the retail receipts.
 */
@AndroidEntryPoint(DialogFragment::class)
class ValvotraOrderRefundDialogFragment : Hilt_ValvotraOrderRefundDialogFragment() {

    private val viewModel: ValvotraOrderRefundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogValvotraOrderRefundBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Bound LiveData updates only while a lifecycle owner is set, and the view lifecycle stops
        // those updates once the dialog's view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are parsed on each view creation, and requireArguments throws if the dialog
        // was opened without a bundle.
        val args = ValvotraOrderRefundDialogFragmentArgs.fromBundle(requireArguments())
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Each observer is tied to viewLifecycleOwner, so a recreated view registers fresh
        // observers instead of adding to the old ones.
        viewModel.fiscalizationEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ValvotraOrderRefundDialogFragmentDirections.ActionValvotraOrderRefundFragmentToFiscalizationFragment(
                    args.receiptId, args.receiptType
                )
            )
        })
        // Closing navigates to the retail receipts through a navigation action rather than popping
        // the back stack.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ValvotraOrderRefundDialogFragmentDirections.ActionValvotraOrderRefundFragmentToRetailReceiptsFragment()
            )
        })
    }
}
