/*
 * Prints a session report on the printer passed in, built by ReceiptSessionsUtils from the
 * organization, receipt containers and session captured at construction. The report is laid out
 * for that printer's own width.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.printer.PrinterInterface
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.utils.ReceiptSessionsUtils

internal class CloseShiftProceedPrinterHandler(
    private val organization: OrganizationEntity,
    private val receipts: List<ReceiptContainerEntity>,
    private val session: ReceiptSessionEntity,
    private val userName: String?,
    private val model: ReportsViewModel
) : (PrinterInterface) -> Unit {
    override fun invoke(printer: PrinterInterface) {
        // A null userName falls back to the cashdesk user from userContext, so the report gets a
        // name even when none was passed in.
        val displayName = userName ?: model.userContext.getUserForCashdesk()
        val receiptWidth = printer.width
        printer.print(
            ReceiptSessionsUtils.buildSessionReport(
                organization,
                this.receipts,
                session,
                displayName,
                receiptWidth
            )
        )
    }
}
