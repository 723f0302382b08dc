package com.melrinia.cashdesk.android.dialog.printCopy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melrinia.cashdesk.android.activity.databinding.DialogPrintCopyBinding
import com.melrinia.cashdesk.android.activity.main.MainActivity
import dialogs.BaseDialogFragment
import dialogs.PrintCopyViewModel
import javax.inject.Inject
import livedata.LiveDataObserver
import logging.Logger
import app.main.MainViewModel
import app.receipt.util.KeyboardUtils
import app.receipt.util.PrintDocumentBuilder

/**
 * Диалог печати копии чека
 */
class PrintCopyDialog : BaseDialogFragment() {

    /**
     * Scoped to this dialog. It is public because PrintOnConnectAction reads receiptContainer and
     * organization from it.
     */
    val dialogViewModel: PrintCopyViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with the host MainActivity.
     */
    private val printViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var logger: Logger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogPrintCopyBinding.inflate(inflater, container, false).also {
            it.viewModel = dialogViewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close it, so only the print paths below dismiss it.
        isCancelable = false
        dialogViewModel.printRequest.observe(viewLifecycleOwner, LiveDataObserver {
            // This cast throws if the fragment is detached or hosted by another activity.
            val activity = activity as MainActivity
            // Short-circuit order means requireKkmService is reached only when isKkmReady is true.
            if (activity.isKkmReady() && activity.requireKkmService().canPrint()) {
                activity.requireKkmService().execute(
                    PrintOnConnectAction(activity, this),
                    PrintErrorHandler(activity, this)
                )
            } else {
                printViewModel.printToAllPrinters(
                    PrintDocumentBuilder.build(
                        dialogViewModel.receiptContainer, dialogViewModel.organization
                    ),
                    requireContext(),
                    PrinterErrorHandler(activity, this)
                )
                // Dismissed right after the hand-off, not on completion. PrinterErrorHandler does
                // not dismiss.
                activity.runOnUiThread { dismiss() }
            }
        })
        dialogViewModel.errorMessage.observe(viewLifecycleOwner, LiveDataObserver {
            activity?.let { activity -> KeyboardUtils.showMessage(activity, it) }
        })
    }
}
