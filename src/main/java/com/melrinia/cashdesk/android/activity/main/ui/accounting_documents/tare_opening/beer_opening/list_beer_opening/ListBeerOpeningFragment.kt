/*
 * Lists openable bottled containers through a data-bound layout and narrows the list by barcode. A
 * scan result that arrives under the "ScanBarcodeFragmentResult" key is handed to the view model's
 * filter. Error events become snackbars on the activity. Clicks on the list are bound in the
 * layout, not here.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.list_beer_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentListBeerOpeningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottled beer containers that can be opened, filtered by a scanned barcode; a click on one
 * (bound in the layout) opens it.
 */
@AndroidEntryPoint(Fragment::class)
class ListBeerOpeningFragment : Hilt_ListBeerOpeningFragment() {

    private val viewModel: ListBeerOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentListBeerOpeningBinding>(inflater, R.layout.fragment_list_beer_opening, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The listener is keyed by a plain string, so the scan screen must set its result with
        // exactly this key and put the code under "barcode". getString gives null when that entry
        // is missing, and the null is passed to filterByBarcode as it is. Each time the view is
        // recreated, registering again replaces the earlier listener for the same key.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.filterByBarcode(bundle.getString("barcode"))
        }
    }
}
