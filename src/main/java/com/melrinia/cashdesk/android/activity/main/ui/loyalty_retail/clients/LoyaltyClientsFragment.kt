/*
 * Lists loyalty clients in a data-bound layout whose state is held by LoyaltyClientsViewModel. The
 * fragment itself only connects the layout, the navigation and the messages. Search text from the
 * host SearchableFragment goes to viewModel.search both on each change and on submit, so results
 * follow the typing. Errors and info messages come back from the view model as snackbars.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoyaltyClientsBinding
import com.melrinia.cashdesk.android.base.SearchableFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Loyalty clients of the current organization, found through the action bar search; the button
 * opens the add-client screen and a tap on a client its edit screen.
 */
@AndroidEntryPoint(SearchableFragment::class)
class LoyaltyClientsFragment : Hilt_LoyaltyClientsFragment() {

    private val viewModel: LoyaltyClientsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoyaltyClientsBinding.inflate(inflater, container, false)
        // The layout binds to the view model itself, and lifecycleOwner must be set so that
        // LiveData read by the layout updates it.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clientsFab.setOnClickListener {
            // Navigating by action id needs the current destination to own that action; from any
            // other destination the call throws.
            findNavController().navigate(R.id.action_nav_loyalty_clients_to_addLoyaltyClientFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
    }

    /**
     * Submit and change run the same search, so submitting right after typing searches the same
     * text again.
     */
    override fun onQuerySubmitted(query: String) {
        viewModel.search(query)
    }

    override fun onQueryChanged(query: String) {
        viewModel.search(query)
    }
}
