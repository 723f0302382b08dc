package com.melrinia.cashdesk.android.activity.enter.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentPinBinding
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * PIN keypad. Opened with a saved PIN it checks the typed one; opened without, the user chooses
 * a PIN and types it twice, and it is stored for the signed-in user. Then the organization is
 * selected.
 */
@AndroidEntryPoint(Fragment::class)
class PinFragment : Hilt_PinFragment() {

    private val viewModel: PinViewModel by viewModels()

    /** Stores a newly chosen PIN for the signed-in user. */
    private val loginViewModel: LoginViewModel by activityViewModels()

    private lateinit var binding: FragmentPinBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinBinding.inflate(inflater, container, false)
        binding.setVm(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()

        viewModel.messages.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        viewModel.pinEntered.observe(viewLifecycleOwner, EventObserver { pin ->
            val navController = NavHostFragment.findNavController(this)
            if (viewModel.savedPin != null) {
                // A saved user's PIN is checked: the users list signs the user in again
                // (SyncUserDialog), which then opens the organizations.
                navController.previousBackStackEntry!!.savedStateHandle["pinChecked"] = true
                setFragmentResult("PinFragmentResult", Bundle())
                navController.popBackStack()
                return@EventObserver
            }
            loginViewModel.updatePin(pin)
            navController.navigate(R.id.select_and_sync_org)
        })
    }
}
