/*
 * Holds observable form state for the receipt search dialog. Each setter stores its value and then
 * notifies data binding with a fixed property id, so bound views refresh. The date fields start at
 * the start and end of today. intervalNames lists the DateIntervalType descriptions.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils

class ReportsSearchViewData : BaseObservable() {

    /**
     * values() keeps declaration order, so each name's index here equals its enum ordinal.
     */
    val intervalNames: List<String> = DateIntervalType.values()
        .map { it.description }
        .toList()

    // The numbers passed to notifyPropertyChanged are data binding property ids
    @Bindable
    var dateFrom: Long = DateUtils.getStartOfTheDay().timeInMillis
        set(value) {
            field = value
            notifyPropertyChanged(140)
        }

    @Bindable
    var dateTo: Long = DateUtils.getEndOfTheDay()
        set(value) {
            field = value
            notifyPropertyChanged(141)
        }

    @Bindable
    var internalSession: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(243)
        }

    @set:Bindable
    var customPeriod = false
        set(value) {
            field = value
            notifyPropertyChanged(244)
        }

    @set:Bindable
    var sessionSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(323)
        }
}
