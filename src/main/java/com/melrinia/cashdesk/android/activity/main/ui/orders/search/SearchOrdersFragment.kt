/*
 * Order search screen: typed queries (onQuerySubmitted) and scanned codes both end in
 * SearchOrdersViewModel.search. The view model's errorMessage and messageEvent come back as a
 * snackbar and a dialer. Scanning is a round trip: performCode navigates to the scanner fragment,
 * and the listener set in onCreate receives its "ScanBarcodeFragmentResult" when the user comes
 * back.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentSearchOrdersBinding
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Searches online orders by the number typed in the toolbar or read by the barcode scanner and
 * lists the matches; a match opens its order card.
 */
@AndroidEntryPoint(SearchableFragment::class)
class SearchOrdersFragment : Hilt_SearchOrdersFragment() {

    private val viewModel: SearchOrdersViewModel by lazy { ViewModelProvider(this)[SearchOrdersViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeButtonVisible = true
        // Registered in onCreate so the listener is tied to the fragment rather than its view,
        // which is destroyed while the scanner is on screen. A result with no "barcode" string
        // starts no search.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            bundle.getString("barcode")?.let { viewModel.search(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSearchOrdersBinding>(inflater, R.layout.fragment_search_orders, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // activity?. skips the snackbar if the fragment is no longer attached.
            activity?.showErrorSnackbar(it)
        })
        // an order row asks to call its client
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { phone ->
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        })
    }

    override fun onQuerySubmitted(query: String) {
        viewModel.search(query)
    }

    override fun performCode() {
        // The scanner reports back through the fragment result handled in onCreate.
        NavHostFragment.findNavController(this)
            .navigate(SearchOrdersFragmentDirections.actionSearchOrdersFragmentToScanBarcodeFragment())
    }
}
