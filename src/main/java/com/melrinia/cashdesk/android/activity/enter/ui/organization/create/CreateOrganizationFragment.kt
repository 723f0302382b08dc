/*
 * Binds the organization form to CreateOrganizationViewModel and turns the view model's one-shot
 * streams into snackbars, dialogs, a title change and navigation. The INN field starts a registry
 * lookup, and the idEventsLive event carries the saved organization's id. What that id leads to
 * depends on the isWizard argument, which is read when the view is created. All observers use
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentCreateOrganizationBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Organization form (new, or an existing one by "org_id"), filled from the registry by its INN.
 * In the wizard a saved organization goes on to its first trade object; otherwise the screen
 * closes.
 */
@AndroidEntryPoint(Fragment::class)
class CreateOrganizationFragment : Hilt_CreateOrganizationFragment() {

    private val viewModel: CreateOrganizationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCreateOrganizationBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout's LiveData bindings refresh while the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // An INN of either accepted length is looked up in the registry, which fills the form.
        binding.innEdit.doAfterTextChanged { text ->
            val length = text?.length ?: 0
            // Both lengths come from integer resources and are read again on every text change.
            // Any other length triggers nothing. Deleting one character from a full INN and typing
            // it back reaches the same length again, so it starts a second lookup.
            if (length == resources.getInteger(R.integer.min_inn_length) || length == resources.getInteger(R.integer.max_inn_length)) {
                viewModel.searchAndFillOrganizationInfo(text.toString())
            }
        }
        // The registry indicator beside the INN explains itself in its help dialog.
        binding.logoImage.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.indicatorInfoDialog)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments. The flag is read
        // once here, and the idEventsLive observer below captures it.
        val isWizard = CreateOrganizationFragmentArgs.fromBundle(requireArguments()).isWizard
        (activity as AppCompatActivity).supportActionBar?.show()

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver { data ->
            requireActivity().showDialog(data)
        })
        // Each name the view model sends replaces the action bar title.
        viewModel.nameEvents.observe(viewLifecycleOwner, EventObserver { name ->
            (activity as AppCompatActivity).supportActionBar?.title = name
        })
        viewModel.idEventsLive.observe(viewLifecycleOwner, EventObserver { organizationId ->
            val navController = NavHostFragment.findNavController(this)
            if (isWizard) {
                // The generated direction holds only the organization id. The wizard flag is put
                // into its argument map afterwards, so the trade-object form also opens as a
                // wizard step.
                navController.navigate(
                    CreateOrganizationFragmentDirections.ActionCreateOrganizationToCreateNewTradeObject(organizationId)
                        .apply { arguments["isWizard"] = true }
                )
            } else {
                // Outside the wizard the screen returns to whichever entry opened it.
                navController.navigateUp()
            }
        })
    }
}
