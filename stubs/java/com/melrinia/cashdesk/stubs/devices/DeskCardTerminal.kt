// Stand-in for a payment terminal driver plugin (the desk's card reader, "direct POS"): no bank
// behind it. It approves a sale up to its card's balance (when the setting gives one) and declines
// a bigger one, approves reverts, keeps the operations since the last reconciliation, gives a slip
// for each, and prints their totals on reconciliation.
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TerminalCallbacks
import com.melrinia.cashdesk.android.core.cardprovider.TerminalInterface
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.enums.ReportOperation
import java.math.BigDecimal

class DeskCardTerminal : TerminalInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.terminal.direct_pos"
        const val VENDOR = "Терминал (стенд)"
        const val TERMINAL_ID = "00000001"

        /** Key of the setting that holds the card's balance; without it every amount is approved. */
        const val BALANCE = "balance"

        /** The approved operations since the last reconciliation, oldest first. */
        val operations: MutableList<TransactionInfo> = mutableListOf()

        private var lastTransaction = 0L
    }

    private var setting: DeviceSetting? = null
    private var callbacks: TerminalCallbacks? = null

    override val cardTerminalProvider: CardTerminalProvider? = null

    override fun driverInfo() = DriverInfo(VENDOR, ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = listOf(
        ParamInfo(BALANCE, "Баланс карты", ParamType.STRING, "", false)
    )

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, setting: DeviceSetting) {
        this.setting = setting
    }

    override fun connect(context: Context, setting: DeviceSetting, callbacks: TerminalCallbacks) {
        connect(context, setting)
        this.callbacks = callbacks
    }

    override fun disconnect() {
        setting = null
        callbacks = null
    }

    override fun initSession() {
        checkConnected()
    }

    override fun logo(): Bitmap? = null

    override fun sendLogs() {}

    override fun report(onDocument: (PrintDocument) -> Unit, operation: ReportOperation) {
        checkConnected()
        val document = synchronized(operations) {
            val sales = operations.filter { !it.refund }
            val refunds = operations.filter { it.refund }
            val lines = listOf(
                line("Терминал $TERMINAL_ID"),
                line("${operation.name}: оплат ${sales.size} на ${sum(sales).toPlainString()}"),
                line("возвратов ${refunds.size} на ${sum(refunds).toPlainString()}")
            )
            if (operation == ReportOperation.RECONCILIATION || operation == ReportOperation.Z_REPORT) operations.clear()
            PrintDocument(lines = lines)
        }
        onDocument(document)
    }

    override fun payment(amount: BigDecimal, data: Map<String, String>) = operate(amount, refund = false)

    override fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, data: Map<String, String>) =
        operate(amount, refund = true, original = transactionInfo.transactionId)

    /** A revert names the operation it reverts ([original]) in its additional data. */
    private fun operate(amount: BigDecimal, refund: Boolean, original: String? = null) {
        checkConnected()
        val callbacks = checkNotNull(callbacks) { "Терминал открыт без получателя результата" }
        callbacks.onMessage("Приложите карту")
        val balance = setting?.settings?.get(BALANCE)?.toBigDecimalOrNull()
        if (!refund && balance != null && amount > balance) {
            callbacks.onError(IllegalStateException("Недостаточно средств"), "Отказ: недостаточно средств на карте")
            return
        }
        val info = synchronized(operations) {
            val id = (++lastTransaction).toString().padStart(12, '0')
            val kind = if (refund) "ВОЗВРАТ" else "ОПЛАТА"
            TransactionInfo(
                status = OperationStatus.SUCCESS,
                transactionId = id,
                terminalId = TERMINAL_ID,
                amount = amount,
                transactionTime = System.currentTimeMillis(),
                refund = refund,
                additional = original?.let { mapOf("original" to it) },
                slips = listOf("$kind\nТерминал $TERMINAL_ID\nОперация $id\nСумма ${amount.toPlainString()}\nОДОБРЕНО")
            ).also { operations.add(it) }
        }
        callbacks.onResult(info, null)
    }

    private fun sum(list: List<TransactionInfo>) = list.fold(BigDecimal.ZERO) { acc, it -> acc + (it.amount ?: BigDecimal.ZERO) }

    private fun line(text: String) = TextLine(full = TextPart(text))

    private fun checkConnected() = check(setting != null) { "Терминал не подключен" }
}
