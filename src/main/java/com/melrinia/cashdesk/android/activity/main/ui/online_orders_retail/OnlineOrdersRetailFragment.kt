/*
 * Lists pick-up orders through OnlineOrdersRetailViewModel, bound into its layout, and plugs into
 * SearchableFragment through menuResId and the two query callbacks. Search text and the status
 * filter combine: every search passes the stored text, and viewModel.statusFilter narrows the
 * results. The filter menu item opens the filter screen with the current status codes. That screen
 * returns a Filters parcel under FILTER_KEY, which is mapped back to OnlineOrderStatusType values
 * before the search is run again. A pull on the swipe layout starts viewModel.sync().
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrdersRetailBinding
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Pick-up online orders of the current trade object; searching by number or the menu's status
 * filter narrows the list and a row opens its order card.
 */
@AndroidEntryPoint(SearchableFragment::class)
class OnlineOrdersRetailFragment : Hilt_OnlineOrdersRetailFragment() {

    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this), so it
     * survives configuration changes with the fragment.
     */
    private val viewModel: OnlineOrdersRetailViewModel by lazy { ViewModelProvider(this)[OnlineOrdersRetailViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the explicit layout id instead of the binding class's own
        // inflate.
        val binding = DataBindingUtil.inflate<FragmentOnlineOrdersRetailBinding>(inflater, R.layout.fragment_online_orders_retail, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Each pull starts a sync; this fragment does not stop the spinner itself.
        binding.swipeRefresh.setOnRefreshListener { viewModel.sync() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity may be null once the fragment is detached; the safe call then drops the
        // message.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // the statuses chosen on the filter screen narrow the list
        setFragmentResultListener(OnlineOrdersRetailFilterFragment.FILTER_KEY) { _, bundle ->
            @Suppress("DEPRECATION")
            val codes = bundle.getParcelable<OnlineOrdersRetailFilterViewModel.Filters>(OnlineOrdersRetailFilterFragment.FILTERS)!!.onlineOrderStatusType
            // Statuses are kept in enum order and codes with no matching status are dropped; for
            // example, codes [ACCEPTED.code] give [ACCEPTED], and an empty array empties the
            // filter.
            viewModel.statusFilter = OnlineOrderStatusType.values().filter { it.code in codes }.toMutableList()
            // The current search text is reused so a filter change does not clear the search; a
            // null text searches with "".
            viewModel.search(viewModel.searchText.value.orEmpty()) {}
        }
    }

    override val menuResId: Int
        get() = R.menu.menu_online_orders_retail

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other menu ids fall through to SearchableFragment's own handling.
        if (item.itemId != R.id.menu_item_filter) return super.onOptionsItemSelected(item)
        // The current codes go along so the filter screen can start from what is already chosen.
        findNavController().navigate(OnlineOrdersRetailFragmentDirections.ActionNavOnlineOrdersRetailToOnlineOrdersRetailFilterFragment(
            viewModel.statusFilter.map { it.code }.toIntArray()))
        return true
    }

    override fun onQuerySubmitted(query: String) {
        viewModel.searchText.value = query
        // The text is stored first so a later filter change searches with it again.
        viewModel.search(query) {}
    }

    /**
     * Typing does not search; only submitting does, or clearing the field to an empty query.
     */
    override fun onQueryChanged(query: String) {
        // clearing the search shows all orders again
        if (query.isEmpty()) {
            viewModel.searchText.value = query
            viewModel.search(query) {}
        }
    }
}
