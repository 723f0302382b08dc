/*
 * Binds the code form to ConfirmCodeViewModel and reacts to its two message streams. An error
 * shows a snackbar and the screen stays. A success shows a long snackbar and opens the
 * new-password screen. The phone is taken from the view model's viewData at that moment, and the
 * sessionId from this fragment's own arguments.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentConfirmSmsCodeBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Second step of the password reset: the SMS code is checked, then a new password is set.
 */
@AndroidEntryPoint(Fragment::class)
class ConfirmCodeFragment : Hilt_ConfirmCodeFragment() {

    private val viewModel: ConfirmCodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentConfirmSmsCodeBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessagesLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.successMessagesLiveData.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
            // The next screen is reached by destination id with a Bundle built by hand. The keys
            // "phone" and "sessionId" are not checked against the destination's arguments, so a
            // renamed argument there would simply stop receiving its value.
            NavHostFragment.findNavController(this).navigate(
                R.id.newPasswordFragment,
                Bundle().apply {
                    putString("phone", viewModel.viewData.phone)
                    // requireArguments is called when the success event arrives, not when the view
                    // is created, and it throws if the fragment has no arguments.
                    putString("sessionId", ConfirmCodeFragmentArgs.fromBundle(requireArguments()).sessionId)
                }
            )
        })
    }
}
