/*
 * A data-bound dialog on RemoveEmployeeViewModel that closes on either of two events.
 * navigationEvent only dismisses it. removedEvent first sets REMOVED_RESULT for
 * AddEmployeeFragment and then dismisses, so the form can close and have the list read again.
 * Errors appear as snackbars on the activity, and the dialog stays open after them.
 */
package com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogRemoveEmployeeBinding
import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Confirms removing the employee from the trade object. After the removal the employee form is
 * told and closes with the dialog.
 */
@AndroidEntryPoint(BaseDialog::class)
class RemoveEmployeeDialog : Hilt_RemoveEmployeeDialog() {

    private val viewModel: RemoveEmployeeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogRemoveEmployeeBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // The dialog closes without a result, so the employee form stays open as it was.
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
        viewModel.removedEvent.observe(viewLifecycleOwner, EventObserver {
            // The result is set before dismiss, so it is already waiting when the employee form
            // becomes active again.
            setFragmentResult(AddEmployeeFragment.REMOVED_RESULT, Bundle())
            dismiss()
        })
    }
}
