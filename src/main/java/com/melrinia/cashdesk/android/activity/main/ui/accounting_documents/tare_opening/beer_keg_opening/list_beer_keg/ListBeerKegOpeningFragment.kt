/*
 * Hosts the list of opened beer kegs. The layout is inflated with data binding and bound to a view
 * model. The fragment observes that view model for error events and navigation events, and then
 * asks it to sync the kegs. Clicks in the layout go into the view model, whose events come back
 * here as a snackbar or as a move to the keg opening screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentListBeerKegOpeningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Beer kegs opened at this trade object. It syncs them when shown; a click on a keg (bound in the
 * layout) opens it; the add button starts opening a new keg.
 */
@AndroidEntryPoint(Fragment::class)
class ListBeerKegOpeningFragment : Hilt_ListBeerKegOpeningFragment() {

    private val viewModel: ListBeerKegOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentListBeerKegOpeningBinding>(inflater, R.layout.fragment_list_beer_keg_opening, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle owner, bound LiveData updates the layout only while this view
        // exists and stops after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The event's content is ignored: every event opens the same keg opening screen, with no
        // arguments.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ListBeerKegOpeningFragmentDirections.ActionListBeerKegOpeningFragmentToBeerKegOpeningFragment())
        })
        // Runs on every view creation, including a return from the opening screen, since
        // Navigation recreates the view. It comes after the observers so that sync errors reach
        // the snackbar.
        viewModel.syncBeerKegs()
    }
}
