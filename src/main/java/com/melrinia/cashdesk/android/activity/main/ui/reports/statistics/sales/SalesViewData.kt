/*
 * Holds the sales report state as plain properties: the selected groups, the time range in epoch
 * milliseconds, a session value, a title and the BigDecimal totals.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.sales

import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.math.BigDecimal
import java.util.Calendar

class SalesViewData : BaseObservable() {
    var groups: List<Group> = emptyList()
    /**
     * Defaults to the start of the current day, paired with dateTo below to span today so far.
     */
    var dateFrom: Long = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance()).timeInMillis
    var dateTo: Long = Calendar.getInstance().timeInMillis
    var internalSession: String? = null
    var title: String? = null
    /**
     * Each total starts at BigDecimal zero.
     */
    var totalCount: BigDecimal = BigDecimal.ZERO
    var totalAmount: BigDecimal = BigDecimal.ZERO
    var totalDiscount: BigDecimal = BigDecimal.ZERO
    var totalCost: BigDecimal = BigDecimal.ZERO
    var sellSum: BigDecimal = BigDecimal.ZERO
    var purchaseSum: BigDecimal = BigDecimal.ZERO
}
