/*
 * Hosts the registration form: it binds RegistrationViewModel and shows its error events as error
 * snackbars. It leaves the screen through navigateUp on either the success or the navigation
 * event.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentRegistrationBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Registration form. The binding sends the form to the view model, which opens the SMS
 * confirmation; a phone that already has a saved profile goes back to the login screen.
 */
@AndroidEntryPoint(Fragment::class)
class RegistrationFragment : Hilt_RegistrationFragment() {

    private val viewModel: RegistrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        binding.setRegistrationViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()

        // Observers use viewLifecycleOwner, so a view rebuilt after coming back from the back
        // stack registers them again only for the new view.
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The success event's value is ignored. The already-registered text is shown as a long
        // snackbar, then navigateUp returns to the screen below.
        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            requireActivity().showLongSnackbar(getString(R.string.error_phone_already_registered))
            NavHostFragment.findNavController(this).navigateUp()
        })
        // The navigation event only goes back, with no message shown.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this).navigateUp()
        })
    }
}
