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

    /** The period choices of the spinner. */
    val tagList: List<String> = DateIntervalType.values().map { it.description }

    // The binding's check boxes 1-12 are the report columns in their order.
    var checkBox1Checked: Boolean
        get() = dateTimeChecked
        set(value) { dateTimeChecked = value }
    var checkBox2Checked: Boolean
        get() = barcodeChecked
        set(value) { barcodeChecked = value }
    var checkBox3Checked: Boolean
        get() = kkmIdChecked
        set(value) { kkmIdChecked = value }
    var checkBox4Checked: Boolean
        get() = receiptTypeChecked
        set(value) { receiptTypeChecked = value }
    var checkBox5Checked: Boolean
        get() = articleChecked
        set(value) { articleChecked = value }
    var checkBox6Checked: Boolean
        get() = parentIdChecked
        set(value) { parentIdChecked = value }
    var checkBox7Checked: Boolean
        get() = shortNameChecked
        set(value) { shortNameChecked = value }
    var checkBox8Checked: Boolean
        get() = cashierChecked
        set(value) { cashierChecked = value }
    var checkBox9Checked: Boolean
        get() = priceChecked
        set(value) { priceChecked = value }
    var checkBox10Checked: Boolean
        get() = quantityChecked
        set(value) { quantityChecked = value }
    var checkBox11Checked: Boolean
        get() = vatChecked
        set(value) { vatChecked = value }
    var checkBox12Checked: Boolean
        get() = sumChecked
        set(value) { sumChecked = value }

    fun updateDateFrom(date: Long) {
        dateFrom = date
        notifyPropertyChanged(140)
    }

    fun updateDateTo(date: Long) {
        dateTo = date
        notifyPropertyChanged(141)
    }
}
