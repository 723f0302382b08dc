/*
 * Screen for the first reset step: it binds ResetPasswordViewModel to the layout and shows the
 * view model's error events as snackbars. Once the code has been sent, it opens the code
 * confirmation with the phone and the session id the server returned.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.password.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentResetPasswordBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * First step of the password reset: the phone gets an SMS code, then the code is confirmed.
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    /**
     * Scoped to this fragment, so the typed phone and the loading flag outlive a rebuilt view
     * while the fragment stays.
     */
    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        binding.setResetPasswordViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()
        viewModel.errorMessages.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Observers use viewLifecycleOwner, so a rebuilt view registers them again only for
        // itself.
        viewModel.codeSent.observe(viewLifecycleOwner, EventObserver { sessionId ->
            NavHostFragment.findNavController(this).navigate(
                R.id.confirmCode,
                Bundle().apply {
                    // The phone is read from the view data when the event arrives. It goes under
                    // the same "phone" and "sessionId" keys that NewPasswordViewModel reads from
                    // its saved state.
                    putString("phone", viewModel.data.phone)
                    putString("sessionId", sessionId)
                }
            )
        })
    }
}
