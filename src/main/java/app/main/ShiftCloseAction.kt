/*
 * Closes a cash-register shift. It prints a payment-type report first, then sends the shift
 * command over the given connection, and last records a SHIFT_CLOSING operation through the view
 * model. The given cashier name, when present, is used for both the report and the shift's
 * cashier. When it is null, each falls back to different user-context values.
 */
package app.main

import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity

class ShiftCloseAction(
        private val viewModel: MainViewModel,
        private val organization: OrganizationEntity,
        private val receipts: List<ReceiptContainerEntity>,
        private val session: ReceiptSessionEntity,
        private val cashierName: String?,
        private val connection: KkmInterface,
        private val isForced: Boolean
) : () -> Unit {
    override fun invoke() {
        // The report falls back to userForCashdesk, while the shift cashier below falls back to
        // fio().
        val cashier = cashierName ?: viewModel.userContext.userForCashdesk
        viewModel.printPaymentTypeReport(organization, receipts, session, cashier, connection)
        connection.shift(
                cashier = Cashier(
                        receiptCashierFio = cashierName ?: viewModel.userContext.fio(),
                        cashierVatin = viewModel.userContext.inn
                ),
                printText = false,
                isForced = isForced
        )
        // Logged only after the shift call returns, so an exception from shift skips this record.
        viewModel.logKktOperation(viewModel.kktOperationsRepository, KktOperationType.SHIFT_CLOSING)
    }
}
