/*
 * Binds the new-password form to NewPasswordViewModel and shows its error messages as snackbars.
 * On the passwordSet event it navigates to the login destination with back set to false, which
 * makes LoginFragment hide the action bar.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.newpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentNewPasswordBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of the password reset; afterwards the login screen opens again and the reset
 * screens leave the back stack.
 */
@AndroidEntryPoint(Fragment::class)
class NewPasswordFragment : Hilt_NewPasswordFragment() {

    private val viewModel: NewPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessages.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.passwordSet.observe(viewLifecycleOwner, EventObserver {
            // popUpTo loginFragment with inclusive true clears the stack down to and including the
            // earlier login entry before the new one is pushed. The reset screens and the old
            // login therefore leave the back stack, and Back from the new login cannot reach them.
            NavHostFragment.findNavController(this).navigate(
                R.id.loginFragment,
                Bundle().apply { putBoolean("back", false) },
                NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
            )
        })
    }
}
