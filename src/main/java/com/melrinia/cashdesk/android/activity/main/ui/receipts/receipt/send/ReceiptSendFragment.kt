/*
 * Binds ReceiptSendViewModel to the layout and reacts to its two event streams: errors become
 * snackbars, and a send event pops this screen off the back stack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptSendBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sends a receipt to the e-mail the user types (prefilled from the receipt's client); the screen
 * closes once the server accepted it.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptSendFragment : Hilt_ReceiptSendFragment() {

    private val viewModel: ReceiptSendViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReceiptSendBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Bound fields follow the view lifecycle, so updates stop while the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Leaves the screen by popping the back stack; the event's payload is not used.
        viewModel.sendEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
