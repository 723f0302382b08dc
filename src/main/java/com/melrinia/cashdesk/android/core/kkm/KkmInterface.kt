package com.melrinia.cashdesk.android.core.kkm

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicBoolean
import com.melrinia.cashdesk.android.core.DeviceDriver
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.utm.UtmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult

/**
 * A fiscal register (KKM) driver plugin, found with java.util.ServiceLoader. KkmService connects
 * one instance with the stored device setting and hands it to the actions it executes.
 */
interface KkmInterface : DeviceDriver {

    /** Opens the device with the stored setting; throws when the device cannot be reached. */
    fun connect(context: Context, setting: DeviceSetting)

    /** Releases the device; the instance may be connected again. */
    fun disconnect()

    fun isConnected(): Boolean

    /** What the device reports about itself. */
    fun kkmInfo(): KkmInfo

    /** Registration parameters of the owner, or null when the device does not report them. */
    val kktParameters: KktParametersInfo?

    /** Shift state as the device reports it. */
    fun collectKkmState(): KkmCurrentState

    /**
     * Opens ([openShift]) or closes the shift for [operator]. [autoEncashment] takes the cash out
     * of the drawer before closing, [printText] prints the device's own text report with it,
     * [forceClose] closes even a shift the device considers unfinished, [printReports] prints the
     * shift report. Throws when the device refuses.
     */
    fun shift(
        operator: Cashier?,
        openShift: Boolean,
        autoEncashment: Boolean? = null,
        printText: Boolean? = null,
        forceClose: Boolean = false,
        printReports: Boolean = false
    ): ShiftResult?

    /** Registers the receipt (fiscalizes it); [print] prints the paper receipt too. Throws when the device refuses. */
    fun register(receipt: Receipt, print: Boolean): FiscalizationInfo

    /**
     * The state of a receipt that the register queued in its fiscal processing under [externalId];
     * null where the register fiscalizes at once and queues nothing.
     */
    fun getReceiptInfo(externalId: Long): FiscalizationInfo? = null

    /** Registers a receipt that waited in the queue while the register was out of reach. */
    fun registerOffline(receipt: Receipt): FiscalizationInfo? = register(receipt, true)

    /**
     * Checks the mark codes of [items] on the register before a receipt of [type] is registered
     * (FFD 1.2), one by one until [cancelled] is set. Each result goes to [holder]; a refused code is
     * put to the cashier through [dialogCallback] unless [silent], and a "no" sets [cancelled].
     */
    fun validateMarkCodes(
        items: List<ReceiptItem>,
        type: ReceiptType,
        cancelled: AtomicBoolean,
        holder: MarkCodeCheckHolder,
        dialogCallback: MarkCodeCheckDialog,
        silent: Boolean
    )

    /** Prints the EGAIS block of a receipt with alcohol after its registration: the UTM's link as a QR code and its signature. */
    fun printEgaisAlcohol(utmInfo: UtmInfo) = print(
        PrintDocument(
            lines = listOfNotNull(
                utmInfo.url?.let { BarcodeLine(it, BarcodeType.QR) },
                utmInfo.sign?.let { TextLine(full = TextPart(it)) }
            )
        )
    )

    /** The X-report: the open shift's totals so far as text (the shift stays open). Throws when the device refuses. */
    fun xReport(): String

    /** The state of the exchange with the OFD as text: the documents not yet sent. */
    fun ofdExchangeStatus(): String

    /** Prints again the fiscal document that the fiscal storage keeps under [number]. Throws when there is none. */
    fun printDocument(number: Long)

    /** Prints a non-fiscal document on the register's printer. */
    fun print(document: PrintDocument)

    /** Prints a price tag of a good on the register's printer. */
    fun printPriceInfo(info: NomenclaturePriceInfo)

    /** The logo the device prints on receipts, or null when it has none. */
    fun logo(): Bitmap?

    /** Characters per receipt line. */
    fun getWidthReceipt(): Int

    /** False for registers that fiscalize without a printer (cloud fiscalization). */
    fun canPrint(): Boolean
}
