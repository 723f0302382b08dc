/*
 * Shows one bottled beer container through a data-bound layout and reacts to three event streams
 * from the view model. Errors and info messages become snackbars on the activity, and the
 * completion event pops this screen off the navigation stack. The user's actions are wired in the
 * layout, so this class only inflates, binds and observes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_opening.beer_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentBeerOpeningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * One bottled beer container: its nomenclature, producer and volume are bound in the layout, and
 * the open button (bound too) records its opening; then the screen closes.
 */
@AndroidEntryPoint(Fragment::class)
class BeerOpeningFragment : Hilt_BeerOpeningFragment() {

    private val viewModel: BeerOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentBeerOpeningBinding>(inflater, R.layout.fragment_beer_opening, container, false)
        binding.setViewModel(viewModel)
        // Lets the bound LiveData of the view model update the layout only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Messages go through the activity's snackbar helpers rather than through this fragment's
        // view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // Completion only pops back; no fragment result is set here, so the previous screen gets
        // no data from this pop.
        viewModel.completedEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
