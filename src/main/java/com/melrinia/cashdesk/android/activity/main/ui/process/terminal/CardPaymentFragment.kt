package com.melrinia.cashdesk.android.activity.main.ui.process.terminal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentCardPaymentBinding
import app.events.postEvent
import app.main.MainViewModel
import app.receipt.util.ReceiptUtils
import app.receipt.util.showConfirmDialog
import app.receipt.util.showErrorMessage
import app.receipt.util.showMessage
import app.terminal.payment.BaseCardPaymentFragment
import app.terminal.payment.CardPaymentArgs
import app.terminal.payment.CardPaymentViewModel
import app.terminal.payment.PaymentResultArgs
import app.terminal.payment.ReceiptDetailsArgs
import app.terminal.payment.ReceiptTypeArgs
import app.terminal.payment.ReportArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.display.DisplaySettings
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.DisplayService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.sdk.TerminalService
import com.melrinia.cashdesk.android.utils.gson
import kotlinx.coroutines.launch
import app.AppPreferences
import app.Logger
import app.Event
import app.ConfirmDialogConfig
import app.LiveDataObserver
import javax.inject.Inject

class CardPaymentFragment : BaseCardPaymentFragment() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var userContext: UserContext

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Shared with the activity; its displays and printers lists decide where output goes.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    val viewModel: CardPaymentViewModel by viewModels()
    private val args: CardPaymentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The screen theme follows the receipt type
        val theme = when (viewModel.receiptType) {
            ReceiptType.SELL,
            ReceiptType.SELL_RETURN -> R.style.AppThemeGreen
            ReceiptType.BUY,
            ReceiptType.BUY_RETURN -> R.style.AppThemeOrange
            ReceiptType.SELL_CORRECTION -> R.style.AppThemeBlue
            ReceiptType.REFUND -> R.style.AppThemeRed
            else -> R.style.AppThemeAccent
        }
        // Only this fragment's inflater gets the theme; the activity theme is unchanged.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(requireContext(), theme))

        return FragmentCardPaymentBinding.inflate(themedInflater, container, false).apply {

            viewModel = this@CardPaymentFragment.viewModel
            // Needed so LiveData bound in the layout updates while the view is alive.
            lifecycleOwner = viewLifecycleOwner

        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The terminal is closed when the fragment is destroyed, not with its view, so recreating
        // the view alone leaves it open.
        TerminalService.close()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // The home button goes through the back dispatcher, so the back callback's rules apply
            // to it too.
            requireActivity().onBackPressed()
            true
        }
        else              -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorEvent.observe(viewLifecycleOwner, LiveDataObserver { message ->

            activity?.showErrorMessage(message)
        })

        viewModel.messageEvent.observe(viewLifecycleOwner, LiveDataObserver { message ->

            if (!ReceiptUtils.isSmartPos()) {
                // SmartPos devices skip the status line and only show the message.
                viewModel.paymentState.setStatus(message)
            }
            activity?.showMessage(message)
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, LiveDataObserver {

            // Navigating up first is safe because the fragment manager keeps a result until a
            // listener for that key is registered and started, so the previous screen still
            // receives it.
            findNavController().navigateUp()

            if (args.isRevert()) {
                if (viewModel.receiptId != null) {
                    // A revert result carries the receipt id as a string, or an empty bundle when
                    // there is no receipt; cancel and proceed results pass the raw id, which may
                    // be null.
                    setFragmentResult(
                        "ProceedRevertResult",
                        bundleOf("ReceiptId" to viewModel.receiptId.toString())
                    )
                } else {
                    setFragmentResult("ProceedRevertResult", bundleOf())
                }
            } else if (args.isCancel()) {
                setFragmentResult("ProceedCancelResult", bundleOf("ReceiptId" to viewModel.receiptId))
            } else {
                setFragmentResult("ProceedResult", bundleOf("ReceiptId" to viewModel.receiptId))
            }
        })

        viewModel.paymentEvent.observe(viewLifecycleOwner, LiveDataObserver { isCard ->
            if (prefs.getString(StringPref.QR_SBP_OUT) == "1" && mainViewModel.displays.isEmpty()) {
                postEvent("QR Дисплей не подключен", viewModel.errorEvent)
                viewModel.paymentState.setFailed(true)
                return@LiveDataObserver
            }
            viewModel.startPayment(isCard, requireActivity())
        })

        viewModel.zReportEvent.observe(viewLifecycleOwner, LiveDataObserver {

            findNavController().navigate(ReportArgs(it).setReportType(ReportOperation.Z_REPORT))
        })

        viewModel.receiptEvent.observe(viewLifecycleOwner, LiveDataObserver { sum ->

            val receiptId = viewModel.receiptId ?: return@LiveDataObserver

            // Refunds open the receipt details; other types show the payment result with the sum.
            if (viewModel.isRefund) {
                findNavController().navigate(ReceiptDetailsArgs(receiptId, viewModel.receiptType))
            } else {
                findNavController().navigate(PaymentResultArgs(sum, receiptId, viewModel.receiptType))
            }
        })

        viewModel.displayEvent.observe(viewLifecycleOwner, LiveDataObserver { command ->

            if (mainViewModel.displays.isNotEmpty()) {
                // Only the first configured display is used; with none, the command is dropped.
                val displaySettings = mainViewModel.displays.first()
                DisplayService.execute(
                    displaySettings.artifactId,
                    DisplaySettings(displaySettings.device),
                    requireContext(),
                    DisplayCommandCallback(command),
                    DisplayErrorCallback(this)
                )
            }
        })

        viewModel.printQrEvent.observe(viewLifecycleOwner, LiveDataObserver { text ->

            val printDocument = PrintDocument(
                barcodeLines = listOf(
                    BarcodeLine(
                        text = text,
                        barcodeType = BarcodeType.QR
                    )
                )
            )

            val printErrorCallback = PrintErrorCallback(this)

            val activity = (requireActivity() as MainActivity)

            // The fiscal device is preferred when it is ready and can print; otherwise the first
            // external printer is used. With neither, the QR code is not printed and no callback
            // runs.
            if (activity.isKkmReady && activity.requireKkmService().canPrint()) {
                activity.requireKkmService().execute(
                    KkmPrintRequest(printDocument),
                    printErrorCallback
                )
            } else if (mainViewModel.printers.isNotEmpty()) {
                val printerSettings = mainViewModel.printers.first()
                PrinterService.execute(
                    DeviceSetting(
                        printerSettings.id,
                        printerSettings.info,
                        printerSettings.artifactId,
                        printerSettings.settings ?: emptyMap()
                    ),
                    requireContext(),
                    PrinterPrintRequest(printDocument),
                    printErrorCallback
                )
            }
        })

        setFragmentResultListener("TERMINALS_LIST_RESULT") { _, bundle ->

            val dataString = bundle.getString("TERMINALS_LIST_BUNDLE")!!
            val terminal = gson.fromJson(dataString, TerminalSettingEntity::class.java)

            viewModel.selectTerminal(terminal, requireActivity())
        }

        viewModel.printReceiptEvent.observe(viewLifecycleOwner, LiveDataObserver { data ->
            val mainActivity = (requireActivity() as MainActivity)

            // Null or empty lines skip this block entirely, so completePrint is not called for
            // them.
            data.lines?.takeIf { it.isNotEmpty() }?.let {

                val requestCallback = ReceiptPrintErrorCallback(this)
                if (mainActivity.isKkmReady && mainActivity.requireKkmService().canPrint()) {
                    mainActivity.requireKkmService().execute(
                        KkmReceiptPrintRequest(data, this),
                        requestCallback
                    )
                } else if (mainViewModel.printers.isNotEmpty()) {
                    val printerSettings = mainViewModel.printers.first()
                    PrinterService.execute(
                        DeviceSetting(
                            printerSettings.id,
                            printerSettings.info,
                            printerSettings.artifactId,
                            printerSettings.settings ?: emptyMap()
                        ),
                        requireContext(),
                        PrinterReceiptPrintRequest(data, this),
                        requestCallback
                    )
                } else {
                    // With no usable printer, the print step is completed at once so the payment
                    // flow doesn't wait on a print that never happens.
                    viewModel.completePrint()
                }
            }
        })

        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is ignored while the operation cannot be interrupted
                    if (ReceiptUtils.isSmartPos() && viewModel.paymentState.isLocked) return

                    // While a payment is running, back only shows a wait message, unless the
                    // payment is external SBP or this is a SmartPos device.
                    if (viewModel.paymentState.inProgress && !viewModel.isSbpExternal && !ReceiptUtils.isSmartPos()) {
                        activity?.showMessage(getString(R.string.wait_finish))
                    } else {
                        // The unfinished receipt is deleted before leaving, and the pop runs only
                        // after that deletion finishes.
                        viewModel.viewModelScope.launch {
                            viewModel.receiptId?.let { viewModel.repository.receiptDao.delete(it) }
                            findNavController().popBackStack()
                        }
                    }
                }
            })

        viewModel.refundConfirmEvent.observe(viewLifecycleOwner, LiveDataObserver {
            // The confirmation goes through dialogEvent, so it is shown by the same dialog
            // observer as other dialogs.
            viewModel.dialogEvent.postValue(
                Event(
                    ConfirmDialogConfig(
                        message = getString(R.string.receipt_refund_confirm),
                        positiveResource = getString(R.string.yes),
                        negativeResource = getString(R.string.cancel),
                        listener = ConfirmCallback(this)
                    )
                )
            )
        })

        viewModel.receiptTypeEvent.observe(viewLifecycleOwner, LiveDataObserver {

            findNavController().navigate(ReceiptTypeArgs().setReceiptType(it))
        })

        viewModel.dialogEvent.observe(viewLifecycleOwner, LiveDataObserver { config ->
            requireActivity().showConfirmDialog(config)
        })

        viewModel.onlineOrderEvent.observe(viewLifecycleOwner, LiveDataObserver {
            viewModel.sendOnlineOrder(requireActivity())
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, LiveDataObserver {
            findNavController().popBackStack()
        })
    }
}
