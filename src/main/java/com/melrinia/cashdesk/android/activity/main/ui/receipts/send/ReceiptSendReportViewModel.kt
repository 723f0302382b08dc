/*
 * Builds a semicolon-separated sales report from fiscalized receipts in a chosen date range and
 * signals the screen when it is ready. send runs in viewModelScope and gets receipts from
 * receiptsRepository.updateReceiptStatus. It turns the reportData checkboxes into an index-ordered
 * flag list through collectColumnFlags and passes both to generateReport, which resolves each
 * item's nomenclature through referencesRepository. The result goes into reportData.reportText,
 * and then either reportReadyEvent or infoMessage is posted. The loading flag covers the whole run
 * and is cleared on success and failure alike.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.repository.ReferencesRepository
import com.melrinia.cashdesk.android.utils.NumberFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptSendReportViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val receiptsRepository: ReceiptsRepository,
    val referencesRepository: ReferencesRepository,
    val logger: Logger
) : BaseViewModel() {
    /**
     * Holds the column checkboxes, the date range and, after send, the generated reportText; send
     * reads and writes it in place.
     */
    val reportData = ReceiptSendReportViewData()

    val textLiveData = MutableLiveData("")

    val dayOfMonth: Int
    val month: Int
    val year: Int

    val reportLines = arrayListOf<String>()

    /** The addresses typed in the e-mail field, as the binding splits them. */
    val emailList = arrayListOf<String>()

    /**
     * Carries an Event with no payload; it is posted only when send produces non-empty report
     * text.
     */
    val reportReadyEvent = MutableLiveData<Event<Any>>()

    /**
     * Fills the three date fields once, at construction, from the device calendar, so they keep
     * the creation date; month is Calendar's zero-based value, e.g. 0 for January.
     */
    init {
        val cal = Calendar.getInstance()
        dayOfMonth = cal[Calendar.DAY_OF_MONTH]
        month = cal[Calendar.MONTH]
        year = cal[Calendar.YEAR]
    }

    // Builds a semicolon-separated report: a header line of the enabled columns, then one line per receipt item
    private suspend fun generateReport(userName: String, receipts: List<ReceiptContainerEntity>, columnVisibilityList: java.util.ArrayList<Boolean>): String {
        val csvText = StringBuilder()

        // Header pass: flag index i selects column i, and index 0 writes two headers, date and
        // time, so all 12 flags set give 13 columns; every header, the last included, is followed
        // by a semicolon.
        for (i in columnVisibilityList.indices) {
            if (i == 0 && columnVisibilityList[i]) {
                csvText.append("Дата").append(";")
                    .append("Время").append(";")
            }
            if (i == 1 && columnVisibilityList[i]) {
                csvText.append("Штрих-код").append(";")
            }
            if (i == 2 && columnVisibilityList[i]) {
                csvText.append("Идентификатор ККМ").append(";")
            }
            if (i == 3 && columnVisibilityList[i]) {
                csvText.append("Тип чека").append(";")
            }
            if (i == 4 && columnVisibilityList[i]) {
                csvText.append("Артикул").append(";")
            }
            if (i == 5 && columnVisibilityList[i]) {
                csvText.append("Идентификатор предка (группы товаров)").append(";")
            }
            if (i == 6 && columnVisibilityList[i]) {
                csvText.append("Сокращенное наименование").append(";")
            }
            if (i == 7 && columnVisibilityList[i]) {
                csvText.append("ФИО кассира").append(";")
            }
            if (i == 8 && columnVisibilityList[i]) {
                csvText.append("Цена").append(";")
            }
            if (i == 9 && columnVisibilityList[i]) {
                csvText.append("Количество").append(";")
            }
            if (i == 10 && columnVisibilityList[i]) {
                csvText.append("Значение НДС").append(";")
            }
            if (i == 11 && columnVisibilityList[i]) {
                csvText.append("Сумма").append(";")
            }
        }
        // The newline is added only when at least one header was written, so with every flag off
        // the text begins directly with the rows.
        if (csvText.isNotEmpty()) {
            csvText.append("\n")
        } else {
            csvText.append("")
        }

        // One Date object serves every receipt; its time is overwritten before that receipt's rows
        // are written.
        val calendar = Date()

        // Only receipts with a cash register id are reported; the others produce no output.
        receipts.filter { it.fiscalizationInfo?.kkmId != null }.forEach { receiptContainer ->
            val receiptLocal: ReceiptContainerEntity =
                receiptsRepository.loadLocalReceipt(receiptContainer.id)

            // ts is applied as epoch milliseconds; if fiscalInfo or ts is null, the !! throws,
            // generation stops and send posts the failed-load message.
            calendar.time = receiptContainer.fiscalizationInfo?.fiscalInfo?.ts!!

            // Items come from the local copy loaded by id, while the receipt type in column 3
            // comes from the container in the list.
            for (receiptItem in receiptLocal.receipt.items) {

                // These stay empty when the item has no nomenclature id or no matching
                // nomenclature record.
                var rArticle = ""
                var rName = ""
                var rGtin = ""

                var nomType = ""

                receiptItem.nomenclatureId?.let { id ->
                    referencesRepository.nomenclatureDao.findById(id)?.let {
                        rArticle = it.vendorCode ?: ""
                        rName = it.name ?: ""
                        rGtin = it.gtin ?: ""
                        // The group column takes the parent record's name, found by parentId; it
                        // stays empty when there is no parent or it is not found.
                        it.parentId?.let { parentId ->
                            referencesRepository.nomenclatureDao.findById(parentId)
                                ?.let { parentNomenclature ->
                                    nomType = parentNomenclature.name ?: ""
                                }
                        }
                    }
                }

                // Row pass with the same index mapping as the header, so cells line up under
                // headers only while both loops keep the same case order.
                for (i in columnVisibilityList.indices) {
                    if (i == 0 && columnVisibilityList[i]) {
                        // The time uses a new HH:mm formatter for each row, with the default
                        // locale and time zone.
                        csvText.append(DateUtils.dateMonthYearFormat.format(calendar)).append(";")
                            .append(SimpleDateFormat("HH:mm").format(calendar)).append(";")
                    }
                    if (i == 1 && columnVisibilityList[i]) {
                        csvText.append(rGtin).append(";")
                    }
                    if (i == 2 && columnVisibilityList[i]) {
                        csvText.append(receiptContainer.fiscalizationInfo?.kkmId ?: "").append(";")
                    }
                    if (i == 3 && columnVisibilityList[i]) {
                        csvText.append(receiptContainer.receipt.type.description).append(";")
                    }
                    if (i == 4 && columnVisibilityList[i]) {
                        csvText.append(rArticle).append(";")
                    }
                    if (i == 5 && columnVisibilityList[i]) {
                        csvText.append(nomType).append(";")
                    }
                    if (i == 6 && columnVisibilityList[i]) {
                        csvText.append(rName).append(";")
                    }
                    if (i == 7 && columnVisibilityList[i]) {
                        csvText.append(userName).append(";")
                    }
                    if (i == 8 && columnVisibilityList[i]) {
                        // Price, quantity and sum go through NumberFormat; VAT is written as
                        // vatValue(), or empty when that is null.
                        csvText.append(NumberFormat.formatMoney(receiptItem.price)).append(";")
                    }
                    if (i == 9 && columnVisibilityList[i]) {
                        csvText.append(NumberFormat.formatQuantity(receiptItem.quantity))
                            .append(";")
                    }
                    if (i == 10 && columnVisibilityList[i]) {
                        csvText.append(receiptItem.vat.vatValue() ?: "").append(";")
                    }
                    if (i == 11 && columnVisibilityList[i]) {
                        // The sum cell is written without a following semicolon, unlike every
                        // other cell and header.
                        csvText.append(NumberFormat.formatMoney(receiptItem.priceForAllDiscounted))
                    }
                }
                // Each item ends with a newline even when no flag is set, so two items with every
                // column off still give "\n\n", which send treats as a ready report.
                csvText.append("\n")
            }
        }

        return csvText.toString()
    }

    // Column flags in the order of the report columns
    private fun collectColumnFlags(): java.util.ArrayList<Boolean> {
        // The order here must match the indices in generateReport: moving an add shifts every
        // later column, e.g. swapping the first two would let the barcode checkbox control the
        // date and time columns.
        return java.util.ArrayList<Boolean>().apply {
            with(reportData) {
                add(dateTimeChecked)
                add(barcodeChecked)
                add(kkmIdChecked)
                add(receiptTypeChecked)
                add(articleChecked)
                add(parentIdChecked)
                add(shortNameChecked)
                add(cashierChecked)
                add(priceChecked)
                add(quantityChecked)
                add(vatChecked)
                add(sumChecked)
            }
        }
    }

    /**
     * Each call launches its own coroutine that writes to the same reportData.reportText.
     */
    fun send(view: View) {
        viewModelScope.launch {
            try {

                loading.set(true)

                val dateFrom = reportData.dateFrom
                val dateTo = reportData.dateTo
                val orgId = userContext.requiredOrgId()

                // The list returned by updateReceiptStatus for the range, the CLOSED status and
                // the organization id is the input for the report.
                val receipts = receiptsRepository.updateReceiptStatus(
                    startDate = dateFrom,
                    endDate = dateTo,
                    status = ReceiptStatus.CLOSED,
                    addTimestamp= orgId
                )

                // userForCashdesk fills the cashier column on every row, whoever the receipts
                // belong to.
                reportData.reportText = generateReport(
                    userContext.userForCashdesk,
                    receipts,
                    collectColumnFlags()
                )

                // The text is empty only when no header was written and no item rows were
                // produced, that is, every flag off and no items; with any column enabled, even
                // zero receipts yield a header and reach reportReadyEvent.
                if (reportData.reportText.isEmpty() == false) {
                    reportReadyEvent.postValue(Event(Any()))
                } else {
                    infoMessage.postValue(Event(context.getString(R.string.receipt_history_is_empty)))
                }
            } catch (e: Exception) {
                // Any exception from the lookups, from generation or from the !! above ends here:
                // its stack trace is logged and the failed-load message is posted instead of a
                // report.
                logger.log(e.stackTraceToString(), true)
                infoMessage.postValue(
                    Event(
                        context.getString(R.string.failed_load_reports)
                    )
                )
            }
            finally {
                // This is reset in finally so the indicator clears after success, an empty result
                // or an exception.
                loading.set(false)
            }
        }
    }
}
