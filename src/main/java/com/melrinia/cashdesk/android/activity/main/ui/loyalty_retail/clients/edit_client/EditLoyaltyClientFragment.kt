/*
 * Wires the edit-client form the same way as the add-client screen, but binds it to
 * EditLoyaltyClientViewModel. The scan button opens the scanner, and a scanned code lands in
 * viewData.cardType. The view model reports through saveResult whether the typed number is already
 * taken. A taken number only shows an error and keeps the screen open. A free one calls
 * saveCardsProceed. Nothing in this fragment closes the screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.edit_client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEditLoyaltyClientBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * A loyalty client with its cards; a new card number is typed, generated or scanned and added
 * once the server confirms the number is free.
 */
@AndroidEntryPoint(Fragment::class)
class EditLoyaltyClientFragment : Hilt_EditLoyaltyClientFragment() {

    private val viewModel: EditLoyaltyClientViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditLoyaltyClientBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scanning leaves this screen, and the code returns through the fragment result registered
        // below.
        binding.scanButton.setOnClickListener {
            findNavController().navigate(
                EditLoyaltyClientFragmentDirections.ActionEditLoyaltyClientFragmentToScanBarcodeFragment()
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without a barcode string is ignored. Because viewData is set directly, the
        // change is raised by hand so the layout picks it up.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            bundle.getString("barcode")?.let { barcode ->
                viewModel.viewData.cardType = barcode
                viewModel.viewData.notifyPropertyChanged(87)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Unlike the add screen, a taken number does not pop the stack, so the user can enter or
        // scan another number here.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { cardNumberExists ->
            if (cardNumberExists) {
                requireActivity().showErrorSnackbar(getString(R.string.loyalty_card_number_exists))
            } else {
                viewModel.saveCardsProceed()
            }
        })
    }
}
