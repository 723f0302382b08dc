/*
 * Closes the current receipt session through the repository and, on fiscal or emulator devices,
 * prints an optional session report and then the shift closing document. Repository failures are
 * posted to errorMessage, and printer failures are posted to errorData as PRINTER snacks. On any
 * other device the session is closed but nothing is printed.
 */
package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TradeObjectEntity
import com.melrinia.cashdesk.android.models.ErrorData
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.SnackType
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.sdk.KkmService
import com.melrinia.cashdesk.android.sdk.PrinterService
import com.melrinia.cashdesk.android.utils.ReceiptSessionsUtils
import kotlin.jvm.internal.Ref

/**
 * Closes the receipt session. On FP or emulator devices it prints the session report
 * when the payment type report is enabled, then prints the shift closing document.
 */
class ShiftPrintCoroutine(
    private val viewModel: MainViewModel,
    private val kkmService: KkmService,
    private val cashierName: String?,
    private val organization: OrganizationEntity,
    private val tradeObjectRef: Ref.ObjectRef<TradeObjectEntity?>,
    private val containers: List<ReceiptContainerEntity>
) {
    suspend operator fun invoke() {
        // Close failures are reported through this callback rather than thrown. The returned
        // session is later unwrapped on the print path.
        val session = viewModel.receiptSessionsRepository.closeSession { message: String ->
            viewModel.errorMessage.postValue(Event(message))
        }
        if (kkmService.isFp || kkmService.isEmulator) {
            // The session report needs both the user's PRINT_PAYMENT_TYPE_REPORT property and at
            // least one configured printer.
            if (viewModel.userContext.getBooleanProperty(BoolPref.PRINT_PAYMENT_TYPE_REPORT)
                && !viewModel.printers.isEmpty()
            ) {
                // Only the first configured printer is used, and a null settings map becomes an
                // empty one.
                val settings = viewModel.printers[0]
                val deviceSetting = DeviceSetting(
                    settings.id, settings.info,
                    settings.artifactId, settings.settings ?: emptyMap()
                )
                // The report is built with printer.width so its layout fits that printer. On
                // failure the handler logs the message and stack trace, then shows the localized
                // message, or an empty string when there is none.
                PrinterService.execute(deviceSetting, viewModel.context,
                    { printer ->
                        printer.print(
                            ReceiptSessionsUtils.buildSessionReport(
                                organization, containers, session, cashierName
                                    ?: viewModel.userContext.userForCashdesk, printer.width
                            )
                        )
                    },
                    { e: Throwable, message: String ->
                        viewModel.logger.log(message, true)
                        viewModel.logger.log(e.stackTraceToString(), true)
                        viewModel.errorData.postValue(
                            Event(
                                ErrorData(SnackType.PRINTER, e.localizedMessage ?: "")
                            )
                        )
                    })
            }
            val shiftClosingCashierName = cashierName ?: viewModel.userContext.userForCashdesk
            val tradeObject = tradeObjectRef.element
            // Needs closeSession to have returned a session, and this builder to return a document
            // for the print call below.
            val document = ReceiptSessionsUtils.buildShiftClosingDocument(
                shiftClosingCashierName, organization, session!!, containers
            )
            // The printer snack shows only the message passed to this handler.
            viewModel.print(document!!, viewModel.context
            ) { throwable: Throwable, message: String ->
                viewModel.errorData.postValue(Event(ErrorData(SnackType.PRINTER, message)))
            }
        }
    }
}
