/*
 * A dialog fragment that binds its layout to a SaveSettingsViewModel and waits for the view model
 * to report how saving ended. On either outcome it pops itself off the navigation back stack. It
 * then sends a fragment result under "CHANGE_SETTINGS_KEY", whose "SAVE_SETTINGS" boolean tells
 * the listener whether the save succeeded.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional.dialog.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.databinding.DialogSaveAdditionalSettingsBinding
import com.melrinia.cashdesk.android.models.BaseDialog

class SaveSettingsDialog : BaseDialog() {

    private val viewModel by viewModels<SaveSettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSaveAdditionalSettingsBinding.inflate(inflater, container, false).also { it.setViewModel(viewModel) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed; this error path reports false.
        viewModel.saveErrorEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
            setFragmentResult("CHANGE_SETTINGS_KEY", bundleOf("SAVE_SETTINGS" to false))
        }

        viewModel.saveSuccessEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
            setFragmentResult("CHANGE_SETTINGS_KEY", bundleOf("SAVE_SETTINGS" to true))
        }

    }


}
