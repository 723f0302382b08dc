/*
 * Binds RegistrationConfirmViewModel to the code confirmation layout and reacts to two of its
 * events. Errors become error snackbars. The login event leads either to the PIN screen or to the
 * new organization form, depending on the view model's withPin.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.databinding.FragmentConfirmRegistrationBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * SMS code confirmation of a new account. After the code is accepted and the new user is signed
 * in, a PIN is chosen (withPin) or the organization wizard starts.
 */
@AndroidEntryPoint(Fragment::class)
class RegistrationConfirmFragment : Hilt_RegistrationConfirmFragment() {

    private val viewModel: RegistrationConfirmViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentConfirmRegistrationBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData keeps its last value, so an event posted while no view observes is delivered
        // once a new view starts observing.
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The event's value is ignored; only withPin, read when the event arrives, chooses the
        // next screen.
        viewModel.loginLiveData.observe(viewLifecycleOwner, EventObserver {
            val navController = NavHostFragment.findNavController(this)
            if (viewModel.withPin) {
                navController.navigate(
                    RegistrationConfirmFragmentDirections.ActionRegistrationConfirmFragmentToPinFragment()
                )
            } else {
                // The organization form gets isWizard set to true through the action's arguments.
                // The trade object form checks a flag of that name to open the main screen after
                // creation.
                navController.navigate(
                    RegistrationConfirmFragmentDirections.ActionSelectAndSyncOrgToCreateNewOrganization()
                        .apply { arguments["isWizard"] = true }
                )
            }
        })
    }
}
