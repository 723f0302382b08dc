package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBeerKegOpeningBinding
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening.dialog_opened_beer_keg.OpenedBeerKegDialog
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens a beer keg on a tap: tap, mark, expiration date and volume are bound in the layout; the good
 * is chosen in the catalogue. When a keg is already open for the nomenclature the opened-keg dialog
 * asks what to do; a registered opening closes the screen.
 */
@AndroidEntryPoint(Fragment::class)
class BeerKegOpeningFragment : Hilt_BeerKegOpeningFragment() {

    private val viewModel: BeerKegOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentBeerKegOpeningBinding>(inflater, R.layout.fragment_beer_keg_opening, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The good on tap is chosen in the catalogue, which hands it back as its result.
        binding.countInput.setOnClickListener {
            findNavController().navigate(BeerKegOpeningFragmentDirections.ActionInventoryFragmentToCalretecFragment().apply { arguments["navBeerKegOpening"] = true })
        }
        // The volume buttons (button_10 ... button_50) fill the keg's volume in.
        mapOf(binding.openButton to "10", binding.closeButton to "15", binding.addKegButton to "20", binding.removeKegButton to "30", binding.saveButton to "50")
            .forEach { (button, litres) -> button.setOnClickListener { viewModel.viewData.volume = litres } }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.kegOpeningLiveData.observe(viewLifecycleOwner, EventObserver { keg ->
            findNavController().navigate(
                BeerKegOpeningFragmentDirections.ActionBeerKegOpeningFragmentToOpenedBeerKegDialog(keg.toJson()!!)
            )
        })
        viewModel.resultLiveData.observe(viewLifecycleOwner, EventObserver { opened ->
            if (opened) findNavController().popBackStack()
        })
        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            (bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper).data.values.firstOrNull()?.let {
                viewModel.nomenclature = it
                viewModel.viewData.nomenclatureName = it.name.orEmpty()
            }
        }
        setFragmentResultListener(OpenedBeerKegDialog.RESULT_KEY) { _, _ ->
            // The dialog is still on top: this screen goes with it.
            findNavController().popBackStack(R.id.beerKegOpeningFragment, true)
        }
    }
}
