/*
 * Hosts the receipt history screen: it binds ReceiptsViewModel to the layout, hooks
 * pull-to-refresh to the view model's server sync, and shows the view model's error and info
 * messages as snackbars. The search dialog and the filter screen report back through fragment
 * results keyed by their RESULT_KEY constants. A search result goes straight to updateSearch,
 * while filter codes are first turned back into ReceiptStatus and SyncStatus lists and then
 * loadData reloads. The options menu is attached to the activity for the view's lifetime and,
 * while resumed, drives search, navigation to the filter and report screens, and deletion of
 * synced receipts.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentReceiptsBinding
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.FoundReceipts
import com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog.ReceiptsSearchDialog
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint
import com.melrinia.cashdesk.android.context.UserContext
import javax.inject.Inject

/**
 * Receipt history of the current organization. Pulling the list down uploads the local receipts
 * and syncs the shifts; the filter and the search screens send their criteria back here. The menu
 * searches the history by sum, FD or number (the search screen takes the query on), opens the
 * filter and the CSV report, and deletes the synced receipts.
 */
@AndroidEntryPoint(Fragment::class)
class ReceiptsFragment : Hilt_ReceiptsFragment() {

    /**
     * Filled by Hilt field injection, which for fragments happens on attach, so it is set before
     * any view is created.
     */
    @Inject
    lateinit var userContext: UserContext

    /**
     * Fragment-scoped: viewModels() keeps one instance across configuration changes, so the status
     * filters and search state survive rotation.
     */
    private val viewModel: ReceiptsViewModel by viewModels()

    /**
     * Held only between onCreateView and onDestroyView; it is cleared there so the fragment does
     * not keep the old view tree while it sits on the back stack.
     */
    private var binding: FragmentReceiptsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentReceiptsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's, which outlives the view on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener {
            // The lambda stops the spinner when syncWithServer calls it; it captures the local
            // binding, not the nullable field.
            viewModel.syncWithServer { binding.refreshLayout.isRefreshing = false }
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so each new view subscribes afresh and no observer
        // outlives its view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // The listener key must equal the key the dialog sets its result under; the same constant
        // is also the bundle key of the FoundReceipts parcel, and a missing parcel is ignored.
        setFragmentResultListener(ReceiptsSearchDialog.RESULT_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<FoundReceipts>(ReceiptsSearchDialog.RESULT_KEY)?.let { found ->
                viewModel.updateSearch(found)
            }
        }
        // Filter codes come back as ints and are mapped over the enum values, so the lists follow
        // the enums' declaration order whatever order the codes arrived in, and a code with no
        // matching status is dropped.
        setFragmentResultListener(ReceiptsFilterFragment.RESULT_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<ReceiptsFilterViewModel.Filters>(ReceiptsFilterFragment.RESULT_KEY)
                ?.let { filters ->
                    viewModel.statusFilter = ReceiptStatus.values()
                        .filter { filters.receiptStatuses.contains(it.code) }.toMutableList()
                    viewModel.syncStatusFilter = SyncStatus.values()
                        .filter { filters.syncStatuses.contains(it.code) }.toMutableList()
                    // Reload happens only after both filters are replaced, so it sees the complete
                    // new filter.
                    viewModel.loadData()
                }
        }
        // Registered with viewLifecycleOwner at RESUMED: the items are added when the view resumes
        // and removed when it pauses, and the provider is dropped when the view is destroyed, so
        // returning to the screen never stacks duplicate menus.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_receipts, menu)
                // Both !! expect the search item's action layout to contain a SearchView with id
                // searchView; without it, menu creation throws.
                menu.findItem(R.id.action_search).actionView!!.findViewById<SearchView>(R.id.searchView)!!
                    .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String): Boolean {
                            // The query is stored before searching, so the view model holds the
                            // text the search ran for.
                            viewModel.searchQuery.value = query
                            viewModel.search(query) {}
                            // Returning true marks the submit as handled, so SearchView does not
                            // run its default submit action.
                            return true
                        }

                        // Returning false leaves typing to SearchView's default handling; nothing
                        // is searched until submit.
                        override fun onQueryTextChange(newText: String) = false
                    })
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                R.id.menu_item_filter -> {
                    // The current filters travel as code arrays under these two keys; the filter
                    // screen's answer returns through the result listener above, closing the round
                    // trip.
                    findNavController().navigate(R.id.receiptsFilterFragment, bundleOf(
                        "receiptStatuses" to viewModel.statusFilter.map { it.code }.toIntArray(),
                        "syncStatuses" to viewModel.syncStatusFilter.map { it.code }.toIntArray()
                    ))
                    true
                }
                R.id.menu_item_report -> {
                    findNavController().navigate(R.id.receiptSendReportFragment)
                    true
                }
                R.id.menu_item_delete -> {
                    viewModel.deleteSynced {}
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
