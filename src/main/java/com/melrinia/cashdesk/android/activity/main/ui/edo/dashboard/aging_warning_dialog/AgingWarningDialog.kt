/*
 * Shows the ageing-stock warning bound to its view model. It closes when the view model emits an
 * event on warningEventsView, and errors go to a snackbar on the activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melrinia.cashdesk.android.models.BaseDialog
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogAgingWarningBinding
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Warns about goods whose stock is ageing; closes on the user's answer.
 */
@AndroidEntryPoint(BaseDialog::class)
class AgingWarningDialog : Hilt_AgingWarningDialog() {

    private val viewModel: AgingWarningDialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DialogAgingWarningBinding>(inflater, R.layout.dialog_aging_warning, container, false)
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
        // Any event on warningEventsView dismisses the dialog; the event's content is ignored.
        viewModel.warningEventsView.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
