/*
 * Holds the counters and money totals shown on the statistics screens as plain mutable fields, all
 * starting at zero. It extends BaseObservable for data binding, but its setters send no change
 * notifications, so code that fills it must notify or rebind before views show new values.
 * StatisticsSharedViewModel creates one instance, so every screen that uses that view model reads
 * and writes the same numbers.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics

import androidx.databinding.BaseObservable
import java.math.BigDecimal

class StatisticsSharedViewData() : BaseObservable() {

    /**
     * Int fields count documents, payments or entries; the BigDecimal fields below hold the
     * matching quantities and money sums.
     */
    var sellCount: Int = 0
    var sellRefundCount: Int = 0
    var purchaseCount: Int = 0
    var purchaseRefundCount: Int = 0

    var sellTotalCount: Int = 0
    var refundTotalCount: Int = 0
    var purchaseTotalCount: Int = 0
    var purchaseRefundTotalCount: Int = 0

    var cashCount: Int = 0
    var cardCount: Int = 0
    var creditCount: Int = 0

    /**
     * Unlike the fields around it, pageIndex is a position rather than a count or total.
     */
    var pageIndex: Int = 0

    var documentCount: Int = 0
    var itemCount: Int = 0
    var itemTotal: Int = 0
    var discountCount: Int = 0
    var bonusCount: Int = 0
    var positionCount: Int = 0

    var sellDocumentCount: Int = 0
    var purchaseDocumentCount: Int = 0
    var refundDocumentCount: Int = 0

    var receiptCount: Int = 0
    var returnCount: Int = 0

    var invoiceCount: Int = 0
    var orderCount: Int = 0
    var stockCount: Int = 0

    /**
     * BigDecimal totals default to ZERO rather than null, so callers can add to them directly
     * without null checks.
     */
    var sellTotalQuantity: BigDecimal = BigDecimal.ZERO
    var sellTotalSum: BigDecimal = BigDecimal.ZERO
    var refundTotalQuantity: BigDecimal = BigDecimal.ZERO
    var refundTotalSum: BigDecimal = BigDecimal.ZERO

    var purchaseTotalQuantity: BigDecimal = BigDecimal.ZERO
    var purchaseTotalSum: BigDecimal = BigDecimal.ZERO
    var purchaseRefundTotalQuantity: BigDecimal = BigDecimal.ZERO
    var purchaseRefundTotalSum: BigDecimal = BigDecimal.ZERO

    var cashQuantity: BigDecimal = BigDecimal.ZERO
    var cashSum: BigDecimal = BigDecimal.ZERO
    var cardQuantity: BigDecimal = BigDecimal.ZERO
    var cardSum: BigDecimal = BigDecimal.ZERO
    var creditQuantity: BigDecimal = BigDecimal.ZERO
    var creditSum: BigDecimal = BigDecimal.ZERO

    var discountQuantity: BigDecimal = BigDecimal.ZERO
    var discountSum: BigDecimal = BigDecimal.ZERO
    var bonusQuantity: BigDecimal = BigDecimal.ZERO
    var bonusSum: BigDecimal = BigDecimal.ZERO
    var profitQuantity: BigDecimal = BigDecimal.ZERO
    var profitSum: BigDecimal = BigDecimal.ZERO
    var marginQuantity: BigDecimal = BigDecimal.ZERO
    var marginSum: BigDecimal = BigDecimal.ZERO
    var averageQuantity: BigDecimal = BigDecimal.ZERO
    var averageSum: BigDecimal = BigDecimal.ZERO

    /**
     * These two report-wide totals sit beside the per-kind bonusSum and profitSum above; nothing
     * here ties them together, so whoever fills this object sets each one.
     */
    var totalBonusSum: BigDecimal = BigDecimal.ZERO
    var totalProfitSum: BigDecimal = BigDecimal.ZERO
}
