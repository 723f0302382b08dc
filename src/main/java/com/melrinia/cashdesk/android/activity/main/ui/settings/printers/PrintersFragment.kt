/*
 * Shows the organization's printer list through a layout bound to PrintersViewModel, and opens the
 * add screen with id 0 for a new printer. The list is read again in two cases: onResume calls
 * loadData, which covers the first show and every return from the add or edit screen, and each
 * event on messages calls loadData too.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.printers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPrintersBinding
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * The organization's printers; the button adds a new one (id 0 means "new").
 */
@AndroidEntryPoint(Fragment::class)
class PrintersFragment : Hilt_PrintersFragment() {

    /**
     * Scoped to this fragment, so the list state outlives a re-created view but not the fragment.
     */
    private val viewModel: PrintersViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentPrintersBinding>(inflater, R.layout.fragment_printers, container, false)
        binding.setViewModel(viewModel)
        // Without the view lifecycle owner the binding would not observe the view model's
        // LiveData, so bound values would never refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener {
            // 0L asks the add screen for a new printer rather than an existing one.
            findNavController().navigate(PrintersFragmentDirections.ActionPrintersFragmentToAddPrinterFragment(0L))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A printer was deleted or its default flag changed: the list is read again.
        viewModel.messages.observe(viewLifecycleOwner, EventObserver {
            viewModel.loadData()
        })
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first show, so no separate first load is needed in onCreateView.
        viewModel.loadData()
    }
}
