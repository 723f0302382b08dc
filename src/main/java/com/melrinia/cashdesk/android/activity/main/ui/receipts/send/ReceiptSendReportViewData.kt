package com.melrinia.cashdesk.android.activity.main.ui.receipts.send

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.utils.DateUtils

/**
 * State of the CSV receipt report: the period (today by default), the columns to include (all by
 * default) and the built report text.
 */
class ReceiptSendReportViewData : BaseObservable() {
    @get:Bindable
    var dateFrom: Long = DateUtils.getStartOfTheDay().timeInMillis

    @get:Bindable
    var dateTo: Long = DateUtils.getEndOfTheDay()

    /** True while the user picks the dates himself; the date fields are shown then. */
    @get:Bindable
    var customPeriod = false

    var reportText: String = ""

    var dateTimeChecked = true
    var barcodeChecked = true
    var kkmIdChecked = true
    var receiptTypeChecked = true
    var articleChecked = true
    var parentIdChecked = true
    var shortNameChecked = true
    var cashierChecked = true
    var priceChecked = true
    var quantityChecked = true
    var vatChecked = true
    var sumChecked = true

    fun updateDateFrom(date: Long) {
        dateFrom = date
        notifyPropertyChanged(140)
    }

    fun updateDateTo(date: Long) {
        dateTo = date
        notifyPropertyChanged(141)
    }
}
