/*
 * Lists route sheets with search and pull-to-refresh. A floating menu opens either the
 * find-by-number dialog or the scan screen. Search text from SearchableFragment is passed to the
 * view model's filterData. The find, assign and delete dialogs report success through the
 * "RefreshResult" fragment result, which makes the list reload. BoxesFragment also posts that key
 * when its view is created. Errors and info from the view model are shown as snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.routesheets.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRouteSheetsBinding
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Список маршрутных листов с поиском; лист находится по номеру или сканированием кода.
 */
@AndroidEntryPoint(SearchableFragment::class)
class RouteSheetsFragment : Hilt_RouteSheetsFragment() {

    /**
     * Assigned in onCreateView and used by the click listeners and the items observer in
     * onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentRouteSheetsBinding

    private val viewModel: RouteSheetsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentRouteSheetsBinding>(inflater, R.layout.fragment_route_sheets, container, false)
        binding.setRouteSheetsViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pull spinner is hidden at once, so the swipe only starts syncData and never waits
        // for it.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            // A swipe runs syncData, while the fragment-result path below runs loadData. The two
            // reload paths call different methods.
            viewModel.syncData()
        }
        binding.addButton.setOnClickListener {
            // The menu is collapsed before navigating, so it is not still expanded when the user
            // comes back.
            binding.actionsMenu.collapse()
            findNavController().navigate(R.id.action_routeSheetsFragment_to_findRouteSheetDialog)
        }
        binding.secondActionButton.setOnClickListener {
            binding.actionsMenu.collapse()
            // The second menu button opens the camera scan screen instead of the number dialog.
            findNavController().navigate(R.id.action_routeSheetsFragment_to_scanRouteSheetFragment)
        }
        // The empty placeholder follows every emission of items: an empty list shows it, and any
        // other list hides it.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })
        // Found, assigned or deleted sheets change the list.
        setFragmentResultListener("RefreshResult") { _, _ -> viewModel.loadData() }
    }

    /**
     * Submitting runs the same filter as typing, so the result is identical.
     */
    override fun onQuerySubmitted(query: String) {
        viewModel.filterData(query)
    }

    /**
     * Filters on every change of the query text, including when it is cleared to an empty string.
     */
    override fun onQueryChanged(query: String) {
        viewModel.filterData(query)
    }
}
