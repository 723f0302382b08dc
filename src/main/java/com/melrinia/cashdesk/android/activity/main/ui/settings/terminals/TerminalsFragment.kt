/*
 * Shows the organization's payment terminal list through a layout bound to TerminalsViewModel, and
 * opens the add screen with id 0 for a new terminal. The list is read in onResume, so it refreshes
 * on the first show and on each return from the add or edit screen. The view model's error and
 * info events become activity snackbars, each through its own helper.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.terminals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentTerminalsBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The organization's payment terminals; the button adds a new one (id 0 means "new").
 */
@AndroidEntryPoint(Fragment::class)
class TerminalsFragment : Hilt_TerminalsFragment() {

    private val viewModel: TerminalsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentTerminalsBinding>(inflater, R.layout.fragment_terminals, container, false)
        // The layout reads the list and its state from this view model.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener {
            // 0L asks the add screen for a new terminal rather than an existing one.
            findNavController().navigate(TerminalsFragmentDirections.ActionTerminalsFragmentToAddTerminalFragment(0L))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Info messages go through showLongSnackbar, kept apart from the error style above.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
    }

    override fun onResume() {
        super.onResume()
        // Unlike the printers screen, no event reloads this list; only resuming does.
        viewModel.loadData()
    }
}
