package com.melrinia.cashdesk.android.activity.enter.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentLoginBinding
import com.melrinia.cashdesk.android.activity.enter.ui.components.CustomLoginAndPhoneWatcher
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showDialog
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Login with phone or e-mail and password. The binding wires the login and reset-password
 * buttons to the view model; a successful login moves on to the PIN screen. The demo button and
 * the registration link are found by id.
 */
@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened with back = true (from the saved-users list) the screen offers the Up arrow.
        val back = arguments?.let { LoginFragmentArgs.fromBundle(it).back } ?: false
        (activity as AppCompatActivity).supportActionBar?.apply {
            if (back) show() else hide()
        }

        // A phone typed with 8, 7 or +7 is shown as "+7 (XXX) XXX-XX-XX", the form the login
        // strips to its digits (the binding names the login's edit passwordEdit).
        binding.passwordEdit.addTextChangedListener(CustomLoginAndPhoneWatcher(binding.passwordEdit))
        view.findViewById<View>(R.id.demoButton)!!.setOnClickListener { viewModel.demo() }
        view.findViewById<View>(R.id.registrationLink)!!.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.registrationFragment)
        }
        viewModel.eventsView.observe(viewLifecycleOwner, EventObserver {
            NavHostFragment.findNavController(this)
                .navigate(LoginFragmentDirections.ActionLoginFragmentToPinFragment())
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.dialogData.observe(viewLifecycleOwner, EventObserver { data ->
            requireActivity().showDialog(data)
        })
    }
}
