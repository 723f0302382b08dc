/*
 * Shows one good's details bound to its view model and routes two view model events. Errors go to
 * a snackbar, and the action event opens the price print dialog with the good's nomenclature id.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.search.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentGoodInfoBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the details of one good of the catalogue.
 */
@AndroidEntryPoint(Fragment::class)
class GoodInfoFragment : Hilt_GoodInfoFragment() {

    /**
     * Scoped to this fragment; the first access in onCreateView creates it, and the observers
     * below reuse it.
     */
    private val viewModel: GoodInfoViewModel by lazy { ViewModelProvider(this)[GoodInfoViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentGoodInfoBinding>(inflater, R.layout.fragment_good_info, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
        // The action button prints the good's price tag.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            // The event's payload supplies nomenclatureId, which becomes the print dialog's
            // navigation argument.
            findNavController().navigate(GoodInfoFragmentDirections.actionGoodInfoFragmentToPrintPriceDialog(it.nomenclatureId))
        })
    }
}
