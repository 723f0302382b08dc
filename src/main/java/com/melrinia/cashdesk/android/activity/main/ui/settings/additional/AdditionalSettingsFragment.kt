/*
 * Binds the additional settings sections to the activity-scoped AdditionalSettingsViewModel and
 * takes over the back press. Back does not leave at once; it calls saveWorkplaceSettings, and the
 * screen pops itself only when saveResult emits. If the save reports an error instead, it appears
 * as a snackbar and the screen stays open.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.FragmentAdditionalSettingsBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sections of the additional (workplace) settings. The view model is the activity's, so the
 * section screens share it; leaving the screen saves the workplace settings and goes back once the
 * save has answered.
 */
@AndroidEntryPoint(Fragment::class)
class AdditionalSettingsFragment : Hilt_AdditionalSettingsFragment() {

    /**
     * activityViewModels keeps one instance across navigation into the section screens and back,
     * so changes made there are what this screen saves.
     */
    private val viewModel: AdditionalSettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentAdditionalSettingsBinding>(inflater, R.layout.fragment_additional_settings, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Any saveResult event pops the screen; the event's content is ignored.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not
        // intercept back on other screens; it is enabled from the start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back no longer pops by itself: if the save never emits saveResult, the user
                    // stays on this screen.
                    viewModel.saveWorkplaceSettings()
                }
            })
    }
}
