/*
 * Hosts the user profile screen: the layout is data-bound to UserProfileViewModel, which does the
 * work, and the fragment only turns that view model's one-shot error and info messages into
 * snackbars on the host activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentUserProfileBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Профиль пользователя: отметки прихода и ухода, время работы.
 */
@AndroidEntryPoint(Fragment::class)
class UserProfileFragment : Hilt_UserProfileFragment() {

    /**
     * Fragment-scoped, so the profile state lives as long as this screen and is not shared.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentUserProfileBinding>(inflater, R.layout.fragment_user_profile, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer goes away with the view and is not
        // added twice when the view is recreated. If the fragment is already detached, activity is
        // null and the message is dropped.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showErrorSnackbar(message)
        })
        // Info messages use the long snackbar, while errors use the error style.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showLongSnackbar(message)
        })
    }
}
