/*
 * Hosts the sales dashboard screen: it inflates a data-bound layout tied to a Hilt-provided
 * SalesViewModel, sends the model's error and message events to snackbars, and turns tab
 * selections into searches. onCreateView must run before onViewCreated, because the tab listener
 * reads the lateinit binding. Tabs are matched by their displayed text against string resources,
 * and every matched tab searches with the same category filter.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoSalesBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SalesFragment : Hilt_SalesFragment() {

    private val viewModel: SalesViewModel by viewModels()

    private lateinit var binding: FragmentEdoSalesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentEdoSalesBinding.inflate(
                inflater, container, false
        )
        binding.viewModel = viewModel

        // Binding to the view lifecycle rather than the fragment's lets bound LiveData stop
        // updating once the view is destroyed, even while the fragment object lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no activity, for example after detaching, the event is dropped
        // without showing a snackbar.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            (activity ?: return@EventObserver).showErrorSnackbar(it)
        })

        viewModel.longMessageEvent.observe(viewLifecycleOwner, EventObserver {
            showLongSnackbar(activity ?: return@EventObserver, it)
        })

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position: CharSequence? = tab?.text

                // A tab whose text matches none of the four strings starts no search.
                when (position) {
                    requireContext().getString(R.string.today) -> viewModel.search(SalesViewModel.SearchType.TODAY, SalesViewModel.FilterType.CATEGORY_STB)

                    requireContext().getString(R.string.yesterday) -> viewModel.search(SalesViewModel.SearchType.YESTERDAY, SalesViewModel.FilterType.CATEGORY_STB)

                    requireContext().getString(R.string.week) -> viewModel.search(SalesViewModel.SearchType.WEEK, SalesViewModel.FilterType.CATEGORY_STB)

                    requireContext().getString(R.string.month) -> viewModel.search(SalesViewModel.SearchType.MONTH, SalesViewModel.FilterType.CATEGORY_STB)
                }
            }

            // Reselecting the current tab does not repeat the search.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

    }
}
