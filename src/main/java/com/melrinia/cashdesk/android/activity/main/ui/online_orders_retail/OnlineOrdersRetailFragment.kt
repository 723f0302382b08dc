package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrdersRetailBinding
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Pick-up online orders of the current trade object; searching by number narrows the list and a
 * row opens its order card.
 */
@AndroidEntryPoint(SearchableFragment::class)
class OnlineOrdersRetailFragment : Hilt_OnlineOrdersRetailFragment() {

    private val viewModel: OnlineOrdersRetailViewModel by lazy { ViewModelProvider(this)[OnlineOrdersRetailViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentOnlineOrdersRetailBinding>(inflater, R.layout.fragment_online_orders_retail, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener { viewModel.sync() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
    }

    override fun onQuerySubmitted(query: String) {
        viewModel.searchText.value = query
        viewModel.search(query) {}
    }

    override fun onQueryChanged(query: String) {
        // clearing the search shows all orders again
        if (query.isEmpty()) {
            viewModel.searchText.value = query
            viewModel.search(query) {}
        }
    }
}
