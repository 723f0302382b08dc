/*
 * A confirmation dialog for closing the shift, bound to CloseShiftViewModel, which decides the
 * outcome and reports it through one-shot events. Notices about orders, refusals and messages are
 * shown as snackbars through the host activity. Confirmation becomes the CLOSE_SHIFT_RESULT
 * fragment result, with an empty bundle, before the dialog dismisses itself. The refusal and plain
 * dismiss events close the dialog without setting any result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogCloseShiftBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import com.melrinia.cashdesk.android.utils.showLongSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Подтверждение закрытия смены. Согласие передается экрану отчетов результатом фрагмента.
 */
@AndroidEntryPoint(BaseDialog::class)
class CloseShiftDialog : Hilt_CloseShiftDialog() {

    /**
     * viewModels() scopes the view model to this dialog, so its state ends with the dialog rather
     * than with the reports screen.
     */
    private val viewModel: CloseShiftViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogCloseShiftBinding>(inflater, R.layout.dialog_close_shift, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkOrdersEvent.observe(viewLifecycleOwner, EventObserver {
            requireActivity().showLongSnackbar(getString(R.string.close_shift_check_orders))
        })
        // The dialog closes without setting a fragment result, so the reports screen gets no
        // close-shift signal.
        viewModel.multipleRefusedEvent.observe(viewLifecycleOwner, EventObserver {
            requireActivity().showErrorSnackbar(getString(R.string.close_shift_multiple_refused))
            dismiss()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showLongSnackbar(message)
        })
        // The result is stored before dismiss(), so it is already set for the reports screen when
        // the dialog leaves. The empty bundle means the key alone carries the answer.
        viewModel.closeShiftEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(ReportsFragment.CLOSE_SHIFT_RESULT, bundleOf())
            dismiss()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
