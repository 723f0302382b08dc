/*
 * A plain DialogFragment whose layout binds to the view model. The view model reports through four
 * events: errors and info appear as snackbars on the activity, messageEvent closes the dialog, and
 * resultEvent closes it after telling the orders list to reload.
 */
package com.melrinia.cashdesk.android.dialog.chooseSubStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogChooseOrderSubstatusBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The reasons to cancel the cashier's orders; after the cancellation the orders list reloads
 * ("OrdersListRefreshResult").
 */
@AndroidEntryPoint(DialogFragment::class)
class ChooseOrderSubStatusListDialog : Hilt_ChooseOrderSubStatusListDialog() {

    private val viewModel: ChooseOrderSubStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogChooseOrderSubstatusBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snackbars go to the hosting activity; requireActivity() throws IllegalStateException if
        // the fragment is detached.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // messageEvent closes the dialog without a result, so the orders list does not reload.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            // The result carries an empty Bundle, so its key alone is the signal. It is set before
            // dismiss(), while the dialog is still attached.
            setFragmentResult("OrdersListRefreshResult", Bundle())
            dismiss()
        })
    }
}
