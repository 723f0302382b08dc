/*
 * Prints copies of a receipt's card slips once the view model delivers the receipt and the
 * printers, then closes. All the work happens in the info observer. It puts every line of every
 * slip into a single PrintDocument and hands that document to each printer through PrinterService.
 * Print failures are logged and shown as a snackbar on the UI thread.
 */
package com.melrinia.cashdesk.android.dialog.printCopySlip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintSlipCopyBinding
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.showErrorSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Prints a copy of the card terminal slips of a receipt ("id", or "serverId" when the receipt is
 * only on the server) on the organization's printers, then closes.
 */
@AndroidEntryPoint(BaseDialog::class)
class PrintCopySlipDialog : Hilt_PrintCopySlipDialog() {

    @Inject
    lateinit var logger: Logger

    private val viewModel: PrintCopySlipViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back and outside taps cannot close the dialog, so only the observer ends it.
        isCancelable = false
        return DialogPrintSlipCopyBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.info.observe(viewLifecycleOwner, EventObserver { info ->
            val slips = info.receiptContainerEntity.transactionInfo?.slips.orEmpty()
            // With no slips or no printers nothing is printed: an error snackbar is shown and the
            // dialog closes.
            if (slips.isEmpty() || info.printers.isEmpty()) {
                requireActivity().showErrorSnackbar(getString(R.string.error_print_copy))
                dismiss()
                return@EventObserver
            }
            // Example: two slips of 3 and 4 lines give one document of 7 text lines, each set as
            // the line's full part.
            val document = PrintDocument(
                lines = slips.flatMap { slip -> slip.lines().map { TextLine(full = TextPart(it)) } }
            )
            // The activity is captured here because the error callback can run after the dialog is
            // gone, when requireActivity() would throw.
            val activity = requireActivity()
            info.printers.forEach { printer ->
                PrinterService.execute(
                    DeviceSetting(printer.id, printer.info, printer.artifactId, printer.settings ?: emptyMap()),
                    requireContext(),
                    { it.print(document) },
                    { error, dump ->
                        logger.log(dump, true)
                        activity.runOnUiThread { activity.showErrorSnackbar(error.message ?: activity.getString(R.string.error_print_copy)) }
                    }
                )
            }
            // Closes right after the print jobs are handed over, without waiting for them to
            // finish.
            dismiss()
        })
    }
}
