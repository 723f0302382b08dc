/*
 * Shows an installment order dialog whose layout binds directly to a fragment-scoped view model.
 * The fragment only turns the view model's three event streams into a snackbar or a navigation.
 * The receipt id and type arrive as navigation arguments and are passed on unchanged to
 * fiscalization.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.DialogValvotraOrderInfoBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * State of an installment order. A paid order goes on to the fiscalization of its receipt;
 * closing returns to the retail receipts.
 */
@AndroidEntryPoint(DialogFragment::class)
class ValvotraOrderInfoDialogFragment : Hilt_ValvotraOrderInfoDialogFragment() {

    private val viewModel: ValvotraOrderInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogValvotraOrderInfoBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The layout reads its state from the view model, and its LiveData bindings refresh only
        // while a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the dialog was opened without arguments, so it has to be
        // reached through its navigation action.
        val args = ValvotraOrderInfoDialogFragmentArgs.fromBundle(requireArguments())
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and do
        // not pile up when it is recreated.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.fiscalizationEventData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToFiscalizationFragment(
                    args.receiptId, args.receiptType
                )
            )
        })
        viewModel.dismissEventData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ValvotraOrderInfoDialogFragmentDirections.ActionValvotraOrderInfoFragmentToRetailReceiptsFragment()
            )
        })
    }
}
