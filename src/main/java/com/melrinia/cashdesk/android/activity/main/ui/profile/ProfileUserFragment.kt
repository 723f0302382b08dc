/*
 * Shows the profile screen by binding its layout to a fragment-scoped view model. The fragment
 * itself only reports the view model's error messages as a snackbar on the host activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.FragmentProfileUserBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in user's profile with the current trade object, as the view model fills it.
 */
@AndroidEntryPoint(Fragment::class)
class ProfileUserFragment : Hilt_ProfileUserFragment() {

    private val viewModel: ProfileUserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProfileUserBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle as owner, bound LiveData refreshes while the view exists and
        // stops once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snackbar is shown on the host activity rather than on this fragment's view.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
    }
}
