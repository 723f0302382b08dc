/*
 * Runs the add-client form bound to AddLoyaltyClientViewModel. A scan button opens the barcode
 * scanner, and a fragment result listener puts the scanned code into the form. Saving takes two
 * steps. First the view model posts saveResultEvent, which tells whether the card number exists.
 * On false the fragment calls saveCardsProceed to go on with the cards. Both closeEvent and a
 * taken number leave the screen through popBackStack.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.add_client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAddLoyaltyClientBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * New loyalty client with an optional card: the card number is typed, generated or scanned. When
 * the number is already taken the card is not attached and the user is told so.
 */
@AndroidEntryPoint(Fragment::class)
class AddLoyaltyClientFragment : Hilt_AddLoyaltyClientFragment() {

    private val viewModel: AddLoyaltyClientViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAddLoyaltyClientBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scanning leaves this screen, and the code comes back as the fragment result that is
        // registered in onViewCreated.
        binding.scanButton.setOnClickListener {
            findNavController().navigate(
                AddLoyaltyClientFragmentDirections.ActionAddLoyaltyClientFragmentToScanBarcodeFragment()
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the scanner sets its result under. A bundle without a barcode
        // string is ignored.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            bundle.getString("barcode")?.let { barcode ->
                viewModel.viewData.cardType = barcode
                // viewData is written directly rather than through a bound setter, so the change
                // has to be raised by hand for the layout to read it again.
                viewModel.viewData.notifyPropertyChanged(87)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // False is the go-ahead for the second step of the save. True shows the error and closes
        // the screen.
        viewModel.saveResultEvent.observe(viewLifecycleOwner, EventObserver { cardNumberExists ->
            if (cardNumberExists) {
                // The client is already created; only the card is left out.
                requireActivity().showErrorSnackbar(getString(R.string.loyalty_card_number_exists))
                findNavController().popBackStack()
            } else {
                viewModel.saveCardsProceed()
            }
        })
        // Posted by the view model when the screen is done. Popping returns to whichever screen
        // opened this one.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
