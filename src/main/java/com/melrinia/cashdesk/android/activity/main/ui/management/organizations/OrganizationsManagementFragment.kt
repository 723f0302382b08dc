/*
 * Shows the organization list, whose rows and state come from OrganizationsManagementViewModel
 * through data binding, and turns the view model's one-shot events into navigation. Edit events
 * and the add button both go through edit() to the organization form, and detail events go to the
 * trade objects screen. The list is read again in two cases: a pull on the swipe layout, or a
 * result under CHANGED_RESULT from the form. The binding is created in onCreateView and used by
 * the listeners set in onViewCreated, so that order of calls is required.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.organizations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentOrganizationManagementBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's organizations. A row opens the organization's trade objects, its edit button the
 * organization form; the add button opens an empty form.
 */
@AndroidEntryPoint(Fragment::class)
class OrganizationsManagementFragment : Hilt_OrganizationsManagementFragment() {

    private val viewModel: OrganizationsManagementViewModel by viewModels()

    /**
     * Set in onCreateView and read by the refresh listener; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOrganizationManagementBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrganizationManagementBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Binding to the view's lifecycle lets the layout's LiveData expressions update while the
        // view is alive and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            // loadData gets a completion callback that stops the spinner; post queues the reset on
            // the view's UI-thread queue rather than setting it inside the callback.
            viewModel.loadData { binding.swipeRefresh.post { binding.swipeRefresh.isRefreshing = false } }
        }
        // A null id sends the form into its create mode.
        binding.addButton.setOnClickListener { edit(null) }
        // An organization saved on its form: the list is read again.
        setFragmentResultListener(CHANGED_RESULT) { _, _ -> viewModel.loadData {} }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.editEvent.observe(viewLifecycleOwner, EventObserver { organizationId -> edit(organizationId) })
        viewModel.detailEvent.observe(viewLifecycleOwner, EventObserver { organizationId ->
            NavHostFragment.findNavController(this).navigate(
                OrganizationsManagementFragmentDirections
                    .ActionOrganizationsManagementFragmentToTradeObjectsOrganizationFragment(organizationId)
            )
        })
    }

    /**
     * This single route serves both new (null id) and existing organizations, so both open the
     * same form destination.
     */
    private fun edit(organizationId: String?) {
        NavHostFragment.findNavController(this).navigate(
            OrganizationsManagementFragmentDirections
                .ActionOrganizationsManagementFragmentToEditOrganizationFragment(organizationId)
        )
    }

    companion object {
        /**
         * EditOrganizationFragment sets this key before navigating up; both sides must use the
         * same string or the list is not reloaded.
         */
        const val CHANGED_RESULT = "OrganizationsChanged"
    }
}
