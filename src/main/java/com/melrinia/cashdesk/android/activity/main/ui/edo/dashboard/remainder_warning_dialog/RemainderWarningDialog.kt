/*
 * Shows the remainder warning bound to its view model. It closes on any event from eventsView, and
 * errors go to a snackbar on the activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.remainder_warning_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogRemainderWarningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the goods whose remainder is running out (positive) and those already negative
 * (negative); closes on the user's answer.
 */
@AndroidEntryPoint(DialogFragment::class)
class RemainderWarningDialog : Hilt_RemainderWarningDialog() {

    private val viewModel: RemainderWarningDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogRemainderWarningBinding>(inflater, R.layout.dialog_remainder_warning, container, false)
        // The layout binds straight to the view model. Setting lifecycleOwner lets its LiveData
        // update the views.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The snackbar is shown on the activity, not inside the dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        // Any event on eventsView dismisses the dialog; the event's content is ignored.
        viewModel.eventsView.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
