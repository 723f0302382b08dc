/*
 * Closes the cash-register shift for ExitViewModel and reports each outcome through its LiveData
 * fields and the isProcessing flag. run first gathers four things: the guarded session, the
 * pending receipts, the organization and the result of the online-orders sync. It then takes one
 * of two paths, chosen by kkmService. For fiscal-printer or emulator devices it may print a
 * summary on the first stored printer and posts receipt data for the reports screen. For any other
 * device it drives the register inside kkmService.execute and closes the shift there.
 */
package app.exit

import android.content.Context
import base.Event
import base.SnackMessage
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsState
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.utils.BuildUtils
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import livedata.postError
import logging.LogHelper
import app.main.MainViewModel
import printing.buildShiftSummary

/**
 * The class uses database, a MainViewModel, only for its printer list and its sessionCloseTimer.
 */
class CloseShiftTask(
    private val viewModel: ExitViewModel, private val kkmService: KkmService,
    private val database: MainViewModel, private val context: Context
) {

    suspend fun run() {
        viewModel.isProcessing.set(true)
        // The guard callback gets an error message, clears the processing flag and posts the
        // message to shiftErrorLiveData. The returned session may be null, and the fiscal-printer
        // branch below treats that as having no shift to close.
        val sessionEntity = viewModel.shiftGuard.guard { msg ->
            viewModel.isProcessing.set(false)
            postError(msg, viewModel.shiftErrorLiveData)
        }

        // The !! throws if no organization is selected, which ends run before any device is
        // touched.
        val orgId = viewModel.userContext.currentOrganization!!
        val pendingReceipts =
            viewModel.receiptsRepository.api.getPendingReceipts(sessionEntity?.internalSession.toString(), orgId)

        // Receipts are loaded for the whole organization, so no trade object is attached
        val tradeObject: TradeObjectEntity? = null
        val organization =
            viewModel.organizationRepository.getOrganization(viewModel.userContext.currentOrganization!!)

        // When the returned value is non-null, it is used below as the cashier name ahead of the
        // user context. A sync error passed to the first callback goes to shiftErrorLiveData, and
        // one passed to the second goes to messageLiveData.
        val onlineOrdersFileName =
            viewModel.onlineOrdersRepository.syncOnlineOrders(
                viewModel.prefs, viewModel.userContext,
                {
                    viewModel.isProcessing.set(false)
                    postError(it, viewModel.shiftErrorLiveData)
                }, {
                    postError(it, viewModel.messageLiveData)
                }
            )
        if (kkmService.isFp() || kkmService.isEmulator()) {
            if (sessionEntity != null) {
                // The summary is printed only when the preference is on and at least one printer
                // is stored, and only the first printer is used.
                if (viewModel.userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT) &&
                    database.getPrinters().isNotEmpty()
                ) {
                    val printerEntity = database.getPrinters()[0]
                    val deviceInfo = DeviceSetting(
                        printerEntity.id,
                        printerEntity.info,
                        printerEntity.artifactId,
                        printerEntity.settings ?: mapOf()
                    )
                    // A print failure is logged with its message and stack trace and shown as a
                    // PRINTER snack. The steps below do not depend on the print outcome.
                    PrinterService.execute(deviceInfo, context, { manager ->
                        manager.print(
                            buildShiftSummary(
                                organization,
                                pendingReceipts,
                                sessionEntity,
                                cashier = onlineOrdersFileName
                                    ?: viewModel.userContext.userForCashdesk,
                                width = manager.width
                            )
                        )
                    }, { e, log ->
                        LogHelper.log(viewModel.logger, log, false, 6)
                        LogHelper.log(viewModel.logger, e.stackTraceToString(), false, 6)
                        viewModel.isProcessing.set(false)
                        viewModel.errorLiveData.postValue(Event(SnackMessage(SnackType.PRINTER, e.localizedMessage ?: "")))
                    })
                }
                var factoryNumber: String? = null
                // The factory number is read only for fiscal-printer devices on an MSPOS build.
                // For emulators, and for other builds, it stays null.
                if (kkmService.isFp() && BuildUtils.isMspos()) {
                    factoryNumber = viewModel.prefs.getString(StringPref.MSPOS_FACTORY_NUMBER)
                }
                viewModel.receiptDataLiveData.postValue(
                    Event(
                        ReportsState.ReceiptData(
                            onlineOrdersFileName ?: viewModel.userContext.userForCashdesk,
                            organization, tradeObject, sessionEntity,
                            pendingReceipts, factoryNumber
                        )
                    )
                )
                // sessionCloseTimer is purged on both success paths but on neither error path.
                database.sessionCloseTimer.purge()
                viewModel.messageLiveData.postValue(Event(context.getString(R.string.operation_done)))
                viewModel.closeShiftResultLiveData.postValue(Event(true))
            } else {
                // A null session leaves nothing to close, so the user sees a KKM error and the
                // result is false.
                viewModel.errorLiveData.postValue(
                    Event(
                        SnackMessage(
                            SnackType.KKM,
                            context.getString(R.string.error_shift_closed)
                        )
                    )
                )
                viewModel.isProcessing.set(false)
                viewModel.closeShiftResultLiveData.postValue(Event(false))
            }
        } else {
            kkmService.execute({ kkm, _ ->
                val kkmState = kkm.collectKkmState()
                // If the register reports no open shift, nothing is printed or closed, but the
                // task still purges the timer, clears the flag and posts true.
                if (kkmState.shiftOpen) {
                    if (viewModel.userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)) {
                        kkm.print(
                            buildShiftSummary(
                                organization,
                                pendingReceipts,
                                sessionEntity,
                                cashier = onlineOrdersFileName
                                    ?: viewModel.userContext.userForCashdesk,
                                width = kkm.widthReceipt
                            )
                        )
                    }
                    // The cashier falls back to fio() here, not to userForCashdesk as in the
                    // summary. isPrinter is true only when the stored preference is exactly "1";
                    // for example, "0" or a missing value gives false.
                    kkm.shift(
                        Cashier(
                            onlineOrdersFileName
                                ?: viewModel.userContext.fio(), viewModel.userContext.inn
                        ),
                        false,
                        isPrinter = "1" == viewModel.prefs.getString(StringPref.PRINT_SHIFT_REPORTS)
                    )
                    // The closing is logged only when a shift was actually closed.
                    viewModel.logOperation(viewModel.kktOperations, KktOperationType.SHIFT_CLOSING)
                }
                database.sessionCloseTimer.purge()
                viewModel.isProcessing.set(false)
                viewModel.closeShiftResultLiveData.postValue(Event(true))
            }, { e, realLog ->
                viewModel.isProcessing.set(false)
                // Any failure reported by the register session clears the processing flag, shows a
                // KKM error and posts false.
                viewModel.errorLiveData.postValue(
                    Event(
                        SnackMessage(
                            SnackType.KKM,
                            context.getString(R.string.error_close_shift)
                        )
                    )
                )
                viewModel.closeShiftResultLiveData.postValue(Event(false))
            })
        }

    }

}
