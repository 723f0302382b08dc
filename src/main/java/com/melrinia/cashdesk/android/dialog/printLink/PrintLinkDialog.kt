/*
 * Prints the receipt's link document through the activity-scoped MainViewModel once this dialog's
 * own view model reports that it is done, then closes. Errors from the view model show as
 * snackbars and leave the dialog open. The done event builds the document from the view model's
 * receipt container and organization, passes it to the shared print path, and reports print
 * failures on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.printLink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintLinkBinding
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Prints the receipt ("id") with the QR link to its online copy on the printers, then closes.
 */
@AndroidEntryPoint(DialogFragment::class)
class PrintLinkDialog : Hilt_PrintLinkDialog() {

    private val viewModel: PrintLinkViewModel by viewModels()

    /** Owns the organization's printers. */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog is not cancelable, so it stays open until the done event closes it.
        isCancelable = false
        return DialogPrintLinkBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            requireActivity().showErrorSnackbar(message)
        })
        viewModel.done.observe(viewLifecycleOwner, EventObserver {
            // Captured before dismiss() so that the print error callback can still reach the
            // activity after the dialog is gone.
            val activity = requireActivity()
            mainViewModel.print(
                ReceiptUtils.buildReceiptLinkDocument(viewModel.receiptContainer, viewModel.organization),
                requireContext()
            ) { error, _ ->
                activity.runOnUiThread {
                    activity.showErrorSnackbar(error.message ?: activity.getString(R.string.error_print_copy))
                }
            }
            // Closes without waiting for the print result.
            dismiss()
        })
    }
}
