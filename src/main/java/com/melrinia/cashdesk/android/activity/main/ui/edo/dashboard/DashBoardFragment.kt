/*
 * Shows the EDO dashboard bound to its view model and feeds the bar chart whenever the view
 * model's selected state changes. Pulling down asks the view model to reload. Errors appear as a
 * snackbar on the activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoDashboardBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * EDO dashboard tab: revenue, receipts, average receipt and margin of today, yesterday and a
 * week ago, with the chart of the selected metric; pulling down reloads.
 */
@AndroidEntryPoint(Fragment::class)
class DashBoardFragment : Hilt_DashBoardFragment() {

    private val viewModel: DashBoardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentEdoDashboardBinding>(inflater, R.layout.fragment_edo_dashboard, container, false)
        // The layout binds directly to the view model. Setting lifecycleOwner lets LiveData used
        // in the layout update the views.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadData()
            // The spinner is cleared as soon as loadData returns, not when new data arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // The chart shows the series of the selected metric.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.graphicView.setData(
                when (state) {
                    DashBoardViewModel.State.Revenue -> viewModel.weekAgoChartData
                    DashBoardViewModel.State.ReceiptsCount -> viewModel.yesterdayChartData
                    DashBoardViewModel.State.ReceiptsAverage -> viewModel.todayChartData
                    // Before any state is set, the chart gets a freshly built DashboardChartData.
                    null -> DashboardChartData()
                }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are shown on the activity, outside this fragment's view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }
}
