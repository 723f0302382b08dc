package com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport

import androidx.databinding.BaseObservable

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.DateIntervalType
import com.melrinia.cashdesk.android.core.utils.DateUtils

/**
 * Данные для отчета за период
 */
class PeriodReportViewData : BaseObservable() {

    // Признак произвольного интервала
    var isCustom = false

    // Описания интервалов
    val intervalDescriptions: List<String> = DateIntervalType.values()
        .filter { it != DateIntervalType.SESSION }
        .map { it.description }

    // Начало периода
    var dateFrom: Long = DateUtils.getStartOfTheDay().timeInMillis
        set(value) {
            // Both bounds default to the DateUtils day start and day end. Each setter notifies, so
            // bound views refresh on every change. SESSION is left out of the interval list.
            field = value
            notifyPropertyChanged(140)
        }

    // Конец периода
    var dateTo: Long = DateUtils.getEndOfTheDay()
        set(value) {
            field = value
            notifyPropertyChanged(141)
        }

    // Признак переноса конца периода на конец дня: выбранная дата приходит началом дня
    var rollDateToEndOfDay = false

    fun changeDateFrom(date: Long) {
        dateFrom = date
    }

    fun changeDateTo(date: Long) {
        dateTo = date
        rollDateToEndOfDay = true
    }
}
