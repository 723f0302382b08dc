/*
 * Shows a non-cancelable dialog that waits for its view model to publish the receipt copy info,
 * then prints it and closes. If the KKM service is bound and can print, the work goes to the
 * service as a PrintOnConnectAction plus a PrintErrorHandler, and each of those dismisses the
 * dialog itself. Otherwise the receipt document is built here and passed to the activity's print
 * view model, and the dialog dismisses at once. An error-message event shows the message and
 * dismisses. Both helpers read this dialog's `info` and `logger`, so `info` has to be assigned
 * before the service runs the action.
 */
package com.melrinia.cashdesk.android.dialog.printCopy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintCopyBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.MainViewModel
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseDialog
import com.melrinia.cashdesk.android.models.EventObserver
import com.melrinia.cashdesk.android.utils.ReceiptUtils
import com.melrinia.cashdesk.android.utils.showMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Диалог печати копии чека
 */
@AndroidEntryPoint(BaseDialog::class)
class PrintCopyDialog : Hilt_PrintCopyDialog() {

    /**
     * Scoped to this dialog.
     */
    val dialogViewModel: PrintCopyViewModel by viewModels()
    /**
     * Shared with the host activity instead of this dialog, and used only for the non-KKM printer
     * path.
     */
    private val printViewModel: MainViewModel by activityViewModels()

    /**
     * Injected by Hilt, and PrintErrorHandler writes its dumps through it.
     */
    @Inject
    lateinit var logger: Logger

    /**
     * The receipt and its organization once loaded; PrintOnConnectAction prints from it.
     */
    lateinit var info: PrintCopyInfo

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogPrintCopyBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // print paths or the error observer.
        isCancelable = false
        dialogViewModel.printCopyInfo.observe(viewLifecycleOwner, EventObserver {
            // Assigned first, because PrintOnConnectAction reads `dialog.info` when the service
            // runs it.
            info = it
            // The cast assumes the host is MainActivity and throws ClassCastException otherwise.
            val activity = activity as MainActivity
            // Short-circuit order means requireKkmService is reached only when the service is bound.
            if (activity.isKkmBound() && activity.requireKkmService().canPrint()) {
                activity.requireKkmService().execute(
                    PrintOnConnectAction(activity, this),
                    PrintErrorHandler(activity, this)
                )
            } else {
                printViewModel.print(
                    ReceiptUtils.buildReceiptDocument(info.receiptContainerEntity, info.organization),
                    requireContext(),
                    PrinterErrorHandler(activity, this)
                )
                // Dismisses without waiting for the print result, and PrinterErrorHandler does not
                // dismiss.
                activity.runOnUiThread { dismiss() }
            }
        })
        dialogViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // If the dialog is detached the message is skipped, but dismiss still runs.
            activity?.let { activity -> showMessage(activity, it) }
            dismiss()
        })
    }
}
