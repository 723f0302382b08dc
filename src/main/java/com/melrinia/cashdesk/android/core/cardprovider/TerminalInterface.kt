package com.melrinia.cashdesk.android.core.cardprovider

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import java.math.BigDecimal
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.enums.ReportOperation

/**
 * A payment terminal driver plugin, found with java.util.ServiceLoader. TerminalService connects
 * it with the stored device setting.
 */
interface TerminalInterface : DeviceDriver {

    /** The card provider the terminal connects through, or null when it names none. */
    val cardTerminalProvider: CardTerminalProvider?

    /** Opens the terminal; throws when it cannot be reached. */
    fun connect(context: Context, setting: DeviceSetting)

    /**
     * Opens the terminal for a payment or revert whose outcome goes to [callbacks]; a terminal that
     * reports nothing of its own opens as for any other job.
     */
    fun connect(context: Context, setting: DeviceSetting, callbacks: TerminalCallbacks) = connect(context, setting)

    fun disconnect()

    /** Starts a working session with the terminal's processing (log-in of the terminal). */
    fun initSession()

    /** Logo of the bank or terminal shown while it works, or null. */
    fun logo(): Bitmap?

    /** Sends the terminal's own logs to its vendor (no-op where the terminal keeps none). */
    fun sendLogs()

    /**
     * Runs the terminal report [operation] (reconciliation / totals); the document it produces
     * goes to [onDocument] for printing.
     */
    fun report(onDocument: (PrintDocument) -> Unit, operation: ReportOperation)

    /** Starts a sale of amount; the result goes to the callbacks given to connect. */
    fun payment(amount: BigDecimal, data: Map<String, String>)

    /**
     * The result of the terminal's own payment app, started for a payment, with its request and
     * result codes; a slip it returns goes to [onPrint]. Terminals that start no app get none.
     */
    fun paymentResult(requestCode: Int, resultCode: Int, data: Intent, onPrint: (PrintDocument) -> Unit) {}

    /**
     * The connection parameters of the terminal, given what the caller knows of the organization
     * and the stored settings ([parameters]); by default those of the plugin alone.
     */
    fun connectionParameters(context: Context, parameters: Map<String, String?>): List<ParamInfo> =
        connectionParameters(context)

    /** Reverses the sale described by transactionInfo; the result comes through the callbacks. */
    fun revert(amount: BigDecimal, transactionInfo: TransactionInfo, data: Map<String, String>)
}
