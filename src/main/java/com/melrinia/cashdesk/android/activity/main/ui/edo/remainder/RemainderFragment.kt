/*
 * Hosts the remainder screen. It inflates a data binding tied to RemainderViewModel and to the
 * fragment's view lifecycle. Once the view exists, it turns the view model's error and message
 * events into snackbars. Choosing a tab reloads the items either by category or by contractor,
 * always with the MAIN_STB filter. The binding field is set in onCreateView and read in
 * onViewCreated, so that order must hold.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentEdoRemaindersBinding
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel.FilterType
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel.ItemsType
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RemainderFragment : Hilt_RemainderFragment() {

    lateinit var binding: FragmentEdoRemaindersBinding;
    val viewModel by viewModels<RemainderViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding : FragmentEdoRemaindersBinding =
            FragmentEdoRemaindersBinding.inflate(
                inflater, container, false
            );
        dataBinding.viewModel = viewModel;
        // The view's lifecycle owner, not the fragment's, stops the binding's updates when the
        // view is destroyed while the fragment still lives.
        dataBinding.lifecycleOwner = this.viewLifecycleOwner;
        this.binding = dataBinding;

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event is observed with the view lifecycle, so the observers are removed along with
        // the view.
        this.viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            // Skips the snackbar when the fragment has no activity, because requireActivity would
            // throw.
            if(activity != null) {
                requireActivity().showErrorSnackbar(it);
            }
        });
        this.viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            if(activity  != null) {
                showLongSnackbar(requireActivity(), it);
            }
        });
        this.binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // The tab is matched by its shown text against the by_categories string, and any
                // other tab, including one with null text, loads contractors.
                if(tab?.text?.equals(requireContext().getText(R.string.by_categories)) == true) {
                    this@RemainderFragment.viewModel.loadItems(
                        ItemsType.CATEGORY,
                        FilterType.MAIN_STB);
                }
                else {
                    this@RemainderFragment.viewModel.loadItems(ItemsType.CONTRACTOR,
                        FilterType.MAIN_STB);
                }
            }

            // Unselecting or reselecting a tab does not reload anything.
            override fun onTabUnselected(tab: Tab?) {
            }

            override fun onTabReselected(tab: Tab?) {
            }

        })

    }

}
