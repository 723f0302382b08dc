/*
 * A dialog for entering a fiscal document number to print, bound to PrintByFdViewModel. A print
 * event copies the entered fields into the PRINT_BY_FD_RESULT fragment result and then dismisses
 * the dialog. A dismiss event closes it without any result.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.printByFd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintByFdBinding
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Ввод номера ФД для печати документа. Введенный номер передается экрану отчетов.
 */
@AndroidEntryPoint(BaseDialog::class)
class PrintByFdDialog : Hilt_PrintByFdDialog() {

    private val viewModel: PrintByFdViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DialogPrintByFdBinding>(inflater, R.layout.dialog_print_by_fd, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bundle is filled from the LiveData values at the moment of the event, under the keys
        // "fdNumber" and "fdValue". A field that was never set goes in as null, and the reports
        // screen must read these same key names.
        viewModel.printEvents.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                ReportsFragment.PRINT_BY_FD_RESULT,
                bundleOf("fdNumber" to viewModel.fdNumber.value, "fdValue" to viewModel.fdValue.value)
            )
            dismiss()
        })
        // No result is set here, so the reports screen prints nothing.
        viewModel.dismissEvents.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }
}
