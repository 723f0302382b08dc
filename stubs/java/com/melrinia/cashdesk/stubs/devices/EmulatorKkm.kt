// Stand-in for a fiscal register (KKM) driver plugin: the "emulator" KKM the app knows
// (KkmService.isEmulator, DevicesRepository.saveKkmSettings). No device behind it; it keeps its
// shift and document counters in memory and answers shift opening and closing as a register
// would, with fiscal signs computed from the document. It registers receipts the same way and
// checks mark codes by their form (a GS1 code: 01, the 14-digit GTIN, 21, the serial), keeps its
// fiscal documents by number for reprinting and sums the open shift's receipts for the X-report. It works
// in the FFD version its "ffdVersion" setting names (1.05 unless set).
package com.melrinia.cashdesk.stubs.devices

import android.content.Context
import android.graphics.Bitmap
import com.melrinia.cashdesk.android.core.DriverInfo
import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.NomenclaturePriceInfo
import com.melrinia.cashdesk.android.core.beans.ParamInfo
import com.melrinia.cashdesk.android.core.beans.ParamType
import com.melrinia.cashdesk.android.core.beans.PrintDocument
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckDialog
import com.melrinia.cashdesk.android.core.kkm.MarkCodeCheckHolder
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.core.kkm.beans.KkmInfo
import com.melrinia.cashdesk.android.core.kkm.beans.KktParametersInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalizationInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.ShiftResult
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32

class EmulatorKkm : KkmInterface {

    companion object {
        const val ARTIFACT_ID = "com.melrinia.cashdesk.desktop.plugin.kkm.emulator"
        const val SHIFT_HOURS = 24L
        const val VENDOR = "Эмулятор"
        const val FN_NUMBER = "9999000000000000"
        private val GS1_MARK = Regex("^01\\d{14}21.+")

        /** Counters of the one emulated register, shared by every instance ServiceLoader makes. */
        val counters = Counters()

        /** What the emulated register printed. */
        val paper = PaperRoll(42)
    }

    /** Shift and document counters of the emulated register. */
    class Counters {
        var shiftNumber = 0L
        var documentNumber = 0L
        var shiftOpenedAt: Long? = null
        /** The receipts registered, in order, as the register's fiscal storage keeps them. */
        val receipts = mutableListOf<Receipt>()
        /** The fiscal documents by number, as the fiscal storage keeps them for reprinting. */
        val documents = mutableMapOf<Long, PrintDocument>()
        /** The receipts of the open shift, for its X-report. */
        val shiftReceipts = mutableListOf<Receipt>()
        /** While set, the register refuses each receipt with this error (as one out of paper does); tests set it. */
        var failure: String? = null
    }

    private var setting: DeviceSetting? = null

    override fun driverInfo() = DriverInfo("Эмулятор ККМ", ARTIFACT_ID)

    override fun canConnect() = true

    override fun connectionParameters(context: Context): List<ParamInfo> = listOf(
        ParamInfo("receiptWidth", "Ширина чека", ParamType.INTEGER, "42", true),
        ParamInfo("ffdVersion", "Версия ФФД", ParamType.STRING, FFDVersion.V_1_05.name, false)
    )

    override fun splitScanResult(code: String): Map<String, String> = emptyMap()

    override fun connect(context: Context, setting: DeviceSetting) {
        this.setting = setting
    }

    override fun disconnect() {
        setting = null
    }

    override fun isConnected() = setting != null

    override fun kkmInfo() = KkmInfo(
        vendor = VENDOR,
        model = "ККМ",
        kkmNumber = setting?.info?.sn,
        fiscalStorageNumber = FN_NUMBER,
        fnEndDate = null,
        regNumber = null,
        connectionType = "NONE",
        organizationInn = null,
        ffdVersion = FFDVersion.values().firstOrNull { it.name == setting?.settings?.get("ffdVersion") } ?: FFDVersion.V_1_05
    )

    /** The registration parameters it was set up with: its "orgName", "orgAddress" and "physicalAddress" settings. */
    override val kktParameters: KktParametersInfo?
        get() = setting?.settings?.let { KktParametersInfo(it["orgName"], it["orgAddress"], it["physicalAddress"]) }

    override fun collectKkmState(): KkmCurrentState = synchronized(counters) {
        val openedAt = counters.shiftOpenedAt
        KkmCurrentState(
            shiftOpen = openedAt != null,
            shiftExpired = openedAt != null && expired(openedAt),
            lastOpenShift = openedAt,
            shiftNumber = counters.shiftNumber
        )
    }

    override fun shift(
        operator: Cashier?,
        openShift: Boolean,
        autoEncashment: Boolean?,
        printText: Boolean?,
        forceClose: Boolean,
        printReports: Boolean
    ): ShiftResult = synchronized(counters) {
        checkConnected()
        val now = System.currentTimeMillis()
        if (openShift) {
            check(counters.shiftOpenedAt == null) { "Смена уже открыта" }
            counters.shiftNumber++
            counters.shiftOpenedAt = now
            counters.shiftReceipts.clear()
        } else {
            check(counters.shiftOpenedAt != null) { "Смена не открыта" }
            counters.shiftOpenedAt = null
        }
        val doc = ++counters.documentNumber
        val sign = fiscalSign(doc, now, null)
        counters.documents[doc] = PrintDocument(lines = listOf(
            TextLine(center = TextPart(if (openShift) "ОТЧЕТ ОБ ОТКРЫТИИ СМЕНЫ" else "ОТЧЕТ О ЗАКРЫТИИ СМЕНЫ")),
            TextLine(left = TextPart("СМЕНА"), right = TextPart(counters.shiftNumber.toString())),
            TextLine(full = TextPart("ФН $FN_NUMBER ФД $doc ФП $sign"))
        ))
        ShiftResult(doc, sign, now)
    }

    override fun register(receipt: Receipt, print: Boolean): FiscalizationInfo = synchronized(counters) {
        checkConnected()
        counters.failure?.let { return FiscalizationInfo(operationStatus = OperationStatus.FAIL, status = it) }
        check(counters.shiftOpenedAt != null) { "Смена не открыта" }
        val now = System.currentTimeMillis()
        val sum = receipt.total.takeIf { it.signum() != 0 } ?: receipt.totalWithDiscount()
        val doc = ++counters.documentNumber
        val sign = fiscalSign(doc, now, sum.toPlainString())
        counters.receipts += receipt
        counters.shiftReceipts += receipt
        counters.documents[doc] =
            PrintDocument(
                lines = listOf(TextLine(center = TextPart(receipt.type.description))) +
                    receipt.items.map {
                        TextLine(left = TextPart("${it.name.orEmpty()} ${it.quantity.toPlainString()}"),
                            right = TextPart(it.totalAmount.toPlainString()))
                    } +
                    listOf(
                        TextLine(left = TextPart("ИТОГ"), right = TextPart(sum.toPlainString(), TextSize.LARGE)),
                        TextLine(full = TextPart("ФН $FN_NUMBER ФД $doc ФП $sign"))
                    )
            )
        if (print) paper.print(counters.documents.getValue(doc))
        FiscalizationInfo(
            operationStatus = OperationStatus.SUCCESS,
            receiptNumber = doc,
            shiftNumber = counters.shiftNumber,
            fiscalInfo = FiscalInfo(receipt.type, FN_NUMBER, doc.toString(), sign.toString(), now, sum),
            deviceVendorInfo = setting?.info
        )
    }

    override fun validateMarkCodes(
        items: List<ReceiptItem>,
        type: ReceiptType,
        cancelled: AtomicBoolean,
        holder: MarkCodeCheckHolder,
        dialogCallback: MarkCodeCheckDialog,
        silent: Boolean
    ) {
        checkConnected()
        for (item in items) {
            if (cancelled.get()) return
            val valid = GS1_MARK.matches(item.rawCode.orEmpty())
            holder.onChecked(item, if (valid) MarkCodeStatus.VALID else MarkCodeStatus.INVALID)
            if (!valid && !silent && !dialogCallback.confirm(item)) cancelled.set(true)
        }
    }

    override fun xReport(): String = synchronized(counters) {
        checkConnected()
        check(counters.shiftOpenedAt != null) { "Смена не открыта" }
        val totals = counters.shiftReceipts.groupBy { it.type }.toSortedMap()
            .map { (type, receipts) ->
                "${type.description}: ${receipts.size}, " +
                    receipts.fold(BigDecimal.ZERO) { sum, r -> sum.add(r.total) }.toPlainString()
            }
        (listOf("X-отчет", "Смена ${counters.shiftNumber}") + totals).joinToString("\n")
    }

    /** The emulated register sends nothing to an OFD, so nothing waits to be sent. */
    override fun ofdExchangeStatus(): String {
        checkConnected()
        return "Неотправленных документов: 0"
    }

    override fun printDocument(number: Long) = synchronized(counters) {
        checkConnected()
        paper.print(counters.documents[number] ?: throw IllegalStateException("Документ $number не найден в ФН"))
    }

    override fun print(document: PrintDocument) {
        checkConnected()
        paper.print(document)
    }

    override fun printPriceInfo(info: NomenclaturePriceInfo) {
        checkConnected()
        paper.print(
            PrintDocument(
                lines = listOfNotNull(
                    info.tradeObjectName?.let { TextLine(center = TextPart(it)) },
                    TextLine(full = TextPart(info.nomenclatureName.orEmpty())),
                    info.barcode?.let { BarcodeLine(it, BarcodeType.EAN13) },
                    TextLine(right = TextPart(info.sellingPrice?.toPlainString().orEmpty(), TextSize.LARGE))
                )
            )
        )
    }

    override fun logo(): Bitmap? = null

    override fun getWidthReceipt(): Int =
        setting?.settings?.get("receiptWidth")?.toIntOrNull() ?: 42

    override fun canPrint() = true

    private fun checkConnected() = check(setting != null) { "ККМ не подключена" }

    private fun expired(openedAt: Long) =
        System.currentTimeMillis() - openedAt >= SHIFT_HOURS * 3600_000L

    /** A 32-bit fiscal sign over the storage number, document number, time and sum. */
    private fun fiscalSign(doc: Long, time: Long, sum: String?): Long =
        CRC32().apply { update("$FN_NUMBER;$doc;$time;${sum.orEmpty()}".toByteArray()) }.value
}
