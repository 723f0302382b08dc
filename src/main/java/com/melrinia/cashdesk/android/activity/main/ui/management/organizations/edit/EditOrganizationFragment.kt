/*
 * Reuses CreateOrganizationViewModel, bound into the create-organization layout, for the
 * management flow, and reacts only to its event streams. Errors and info messages become
 * snackbars, and a name event becomes the action bar title. An id event means the organization was
 * saved: the fragment posts OrganizationsManagementFragment.CHANGED_RESULT so the list reloads,
 * then leaves.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateOrganizationBinding
import com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel
import com.melrinia.cashdesk.android.activity.main.ui.management.organizations.OrganizationsManagementFragment
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The organization form of the management screens: edits the organization "org_id" (or creates
 * one when it is null) and closes once it is saved.
 */
@AndroidEntryPoint(Fragment::class)
class EditOrganizationFragment : Hilt_EditOrganizationFragment() {

    private val viewModel: CreateOrganizationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateOrganizationBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // The layout's LiveData bindings follow the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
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
        // The host must be an AppCompatActivity or the cast throws; with no action bar, the safe
        // call leaves the title unchanged.
        viewModel.nameEvents.observe(viewLifecycleOwner, EventObserver { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        })
        // The id carried by the event is not read; only its arrival counts as "saved".
        viewModel.idEventsLive.observe(viewLifecycleOwner, EventObserver {
            // The result goes out before navigateUp, so it waits for the list fragment and is
            // delivered once that fragment is started again; the empty Bundle is enough, because
            // the listener ignores its contents.
            setFragmentResult(OrganizationsManagementFragment.CHANGED_RESULT, Bundle())
            NavHostFragment.findNavController(this).navigateUp()
        })
    }
}
