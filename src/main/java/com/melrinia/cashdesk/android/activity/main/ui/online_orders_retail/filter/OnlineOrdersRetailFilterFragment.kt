/*
 * Edits the status filter for the pick-up order list. Two check boxes write their state into
 * viewModel.viewData, and nothing is sent while the screen is open. When the view is destroyed,
 * the ticked flags are turned into status codes and posted as a Filters parcel under FILTER_KEY,
 * in a bundle keyed FILTERS. OnlineOrdersRetailFragment reads that result and runs its search
 * again, and this happens every time the view is destroyed.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentOnlineOrdersRetailFilterBinding
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Status filter of the pick-up orders list: accepted and taken orders. The chosen statuses go
 * back to the list when the screen closes.
 */
@AndroidEntryPoint(Fragment::class)
class OnlineOrdersRetailFilterFragment : Hilt_OnlineOrdersRetailFilterFragment() {

    /**
     * Lazily created and scoped to this fragment, so viewData keeps the ticks across configuration
     * changes.
     */
    private val viewModel: OnlineOrdersRetailFilterViewModel by lazy { ViewModelProvider(this)[OnlineOrdersRetailFilterViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentOnlineOrdersRetailFilterBinding>(inflater, R.layout.fragment_online_orders_retail_filter, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // the boxes tick the statuses the list shows
        binding.firstCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.viewData.accepted = checked }
        // The second box drives the DISTRIBUTED status.
        binding.secondCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.viewData.distributed = checked }
        return binding.root
    }

    override fun onDestroyView() {
        // Each ticked flag adds one code and an unticked flag adds nothing; for example, accepted
        // ticked and distributed not gives [ACCEPTED.code], and neither ticked gives an empty
        // list.
        val statuses = listOfNotNull(
            OnlineOrderStatusType.ACCEPTED.code.takeIf { viewModel.viewData.accepted },
            OnlineOrderStatusType.DISTRIBUTED.code.takeIf { viewModel.viewData.distributed },
        )
        // Set before super.onDestroyView while the fragment can still post results; the list's
        // listener receives it when it is started again.
        setFragmentResult(FILTER_KEY, bundleOf(FILTERS to OnlineOrdersRetailFilterViewModel.Filters(statuses)))
        super.onDestroyView()
    }

    companion object {
        /**
         * The list fragment listens on this key and reads FILTERS from the bundle, so both strings
         * must stay in step with it.
         */
        const val FILTER_KEY = "ONLINE_ORDERS_RETAIL_FILTER"
        const val FILTERS = "FILTERS"
    }
}
