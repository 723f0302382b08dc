/*
 * Binds the tare opening menu to its view model and turns each of three view-model events into
 * navigation, by destination id, to one opening screen. The layout and view model decide which row
 * emits which event. Here navigationEvent leads to strong alcohol opening, resultEvent to the
 * bottled beer list and messageEvent to the beer keg list. Changing an event therefore means
 * changing this mapping as well.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentTareOpeningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The EGAIS tare opening menu: its rows (bound in the layout) open strong alcohol opening, bottled
 * beer opening and beer keg opening.
 */
@AndroidEntryPoint(Fragment::class)
class TareOpeningFragment : Hilt_TareOpeningFragment() {

    private val viewModel: TareOpeningViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentTareOpeningBinding>(inflater, R.layout.fragment_tare_opening, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigating by destination id passes no arguments to the opening screens.
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.strongAcloholOpeningFragment)
        })
        // resultEvent carries no result to read; it only opens the bottled beer list.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.listBeerOpeningFragment)
        })
        // messageEvent shows no message; it only opens the beer keg list.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.listBeerKegOpeningFragment)
        })
    }
}
