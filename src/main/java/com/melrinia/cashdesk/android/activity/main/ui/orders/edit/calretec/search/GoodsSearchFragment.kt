/*
 * Drives the goods search. The toolbar search field pushes each query into the view model, and a
 * result from the barcode scanner screen starts an exact barcode lookup. The view model's events
 * open the scanner, show errors or open a good's info, and results reach the list through data
 * binding. searchView exists only once the menu is built, and the scanner's result listener is set
 * in onCreate so it is in place before the scanner returns.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentGoodsSearchBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Searches goods of the catalogue: a typed query by name, code or barcode, a scanned barcode
 * exactly. A row, or the one good a barcode finds, opens its info.
 */
@AndroidEntryPoint(Fragment::class)
class GoodsSearchFragment : Hilt_GoodsSearchFragment() {

    private val viewModel: GoodsSearchViewModel by lazy { ViewModelProvider(this)[GoodsSearchViewModel::class.java] }

    /** The toolbar's search field, set when the options menu is built. */
    lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the toolbar menu, and so the search field, is never built.
        setHasOptionsMenu(true)
        // A bundle without the barcode key is ignored; a present barcode runs loadCalretec in
        // barcode mode.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            bundle.getString("barcode")?.let { viewModel.loadCalretec(it, barcodeMode = true) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        // Both lookups are forced with !!, so a menu item without an action view, or without a
        // view with the searchView id, throws here.
        searchView = menu.findItem(R.id.action_search).actionView!!.findViewById<SearchView>(R.id.searchView)!!
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting sends the same text that typing already sent, so the query is pushed to
            // the view model again.
            override fun onQueryTextSubmit(query: String) = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.updateSearchQuery(newText)
                // Returning true marks the text as handled, so SearchView does not run its own
                // default action.
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentGoodsSearchBinding>(inflater, R.layout.fragment_goods_search, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // The scan button opens the camera scanner.
        viewModel.fabClickEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GoodsSearchFragmentDirections.actionGoodsSearchFragmentToScanBarcodeFragment())
        })
        viewModel.selections.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(GoodsSearchFragmentDirections.actionGoodsSearchFragmentToGoodInfoFragment(it))
        })
    }
}
