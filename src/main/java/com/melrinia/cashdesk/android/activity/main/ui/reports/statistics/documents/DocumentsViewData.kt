/*
 * Holds the figures of a documents statistics report as one observable object for Android data
 * binding. The figures are a reporting period, page and row counts, and, for each document or
 * payment kind, a count paired with a BigDecimal total. Code outside this file fills the
 * properties. Each notifying setter stores its value and then tells bound layouts which property
 * changed, so only those views refresh. Calling reset before a new fill zeroes the counted figures
 * and leaves the period and groups as they are.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.Group
import com.melrinia.cashdesk.android.core.utils.DateUtils
import java.math.BigDecimal
import java.util.Calendar

// Setters notify data binding with the generated BR ids of the bound properties.
class DocumentsViewData : BaseObservable() {
    @get:Bindable
    var periodLabel: String? = null

    /**
     * Setters in this class write the backing field first and then call notifyPropertyChanged, so
     * a listener that reads the getter on notice already sees the new value. There is no equality
     * check, so assigning 3 twice sends two notices.
     */
    @get:Bindable
    var pageCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(131)
        }

    @get:Bindable
    var rowCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(130)
        }

    @get:Bindable
    var startMillis: Long = DateUtils.rollTimeToTheBeginningOfTheDay(Calendar.getInstance()).timeInMillis

    @get:Bindable
    var endMillis: Long = Calendar.getInstance().timeInMillis

    /**
     * Starts as an empty list, so bindings that read it before any fill see no groups rather than
     * null.
     */
    @get:Bindable
    var groups: List<Group> = emptyList()

    /**
     * From here on, each document or payment kind comes as a count of documents and a total
     * amount, each with its own notifying setter and its own binding id.
     */
    @get:Bindable
    var receiptCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(468)
        }
    /**
     * Totals use BigDecimal so money sums stay exact in decimal: 0.10 plus 0.20 gives 0.30, where
     * a double would give 0.30000000000000004. All totals start at BigDecimal.ZERO rather than
     * null, so layouts can format them without a null check.
     */
    @get:Bindable
    var receiptTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(487)
        }

    @get:Bindable
    var returnCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(479)
        }
    @get:Bindable
    var returnTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(486)
        }

    @get:Bindable
    var saleCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(375)
        }
    @get:Bindable
    var saleTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(399)
        }

    @get:Bindable
    var debtCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(386)
        }
    @get:Bindable
    var debtTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(387)
        }

    @get:Bindable
    var advanceCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(373)
        }
    @get:Bindable
    var advanceTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(374)
        }

    @get:Bindable
    var prepaymentCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(480)
        }
    @get:Bindable
    var prepaymentTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(481)
        }

    @get:Bindable
    var cashCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(471)
        }
    @get:Bindable
    var cashTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(472)
        }

    @get:Bindable
    var cardCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(469)
        }
    @get:Bindable
    var cardTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(470)
        }

    @get:Bindable
    var paidCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(395)
        }
    @get:Bindable
    var paidTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(396)
        }

    @get:Bindable
    var unpaidCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(393)
        }
    @get:Bindable
    var unpaidTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(394)
        }

    @get:Bindable
    var transferCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(477)
        }
    @get:Bindable
    var transferTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(478)
        }

    @get:Bindable
    var creditCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(475)
        }
    @get:Bindable
    var creditTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(476)
        }

    @get:Bindable
    var discountCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(390)
        }
    @get:Bindable
    var discountTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(397)
        }

    @get:Bindable
    var bonusCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(466)
        }
    @get:Bindable
    var bonusTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(467)
        }

    @get:Bindable
    var giftCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(464)
        }
    @get:Bindable
    var giftTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(465)
        }

    @get:Bindable
    var orderCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(388)
        }
    @get:Bindable
    var orderTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(389)
        }

    @get:Bindable
    var taxCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(473)
        }
    @get:Bindable
    var taxTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(474)
        }

    @get:Bindable
    var voidCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(484)
        }
    @get:Bindable
    var voidTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(485)
        }

    @get:Bindable
    var correctionCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(482)
        }
    @get:Bindable
    var correctionTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(483)
        }

    @get:Bindable
    var openCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(371)
        }
    @get:Bindable
    var openTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(372)
        }

    @get:Bindable
    var closeCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(380)
        }
    @get:Bindable
    var closeTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(381)
        }

    @get:Bindable
    var adjustCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(378)
        }
    @get:Bindable
    var adjustTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(379)
        }

    @get:Bindable
    var writeOffCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(376)
        }
    @get:Bindable
    var writeOffTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(377)
        }

    @get:Bindable
    var otherCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(391)
        }
    @get:Bindable
    var otherTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(392)
        }

    @get:Bindable
    var itemCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(157)
        }
    @get:Bindable
    var itemTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(164)
        }

    @get:Bindable
    var guestCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(446)
        }
    @get:Bindable
    var guestTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(447)
        }

    /**
     * grandTotal and grossTotal are single totals without a notifying count partner; their counts
     * below are plain fields.
     */
    @get:Bindable
    var grandTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(133)
        }

    @get:Bindable
    var grossTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyPropertyChanged(132)
        }

    /** Receipts behind grandTotal and grossTotal. */
    var grandCount: Int = 0
    /**
     * Like grandCount, this has no Bindable getter and no notifying setter, so writing it sends no
     * change notice to layouts.
     */
    var grossCount: Int = 0

    /**
     * These extra totals are plain fields with neither Bindable getters nor notices, so layouts
     * are not told when they change; code that reads them gets the latest value on each get.
     */
    var commissionTotal: BigDecimal = BigDecimal.ZERO
    var feeTotal: BigDecimal = BigDecimal.ZERO
    var rentTotal: BigDecimal = BigDecimal.ZERO
    var insuranceTotal: BigDecimal = BigDecimal.ZERO
    var penaltyTotal: BigDecimal = BigDecimal.ZERO
    var tipTotal: BigDecimal = BigDecimal.ZERO
    var deliveryTotal: BigDecimal = BigDecimal.ZERO
    var packagingTotal: BigDecimal = BigDecimal.ZERO

    /**
     * Zeroes every paired count and total, plus the page, row, grand and gross figures, by
     * assigning through the setters so bound views refresh. That makes 56 notifyPropertyChanged
     * calls, one per notifying property, while grandCount and grossCount are set without notice.
     * The period label, startMillis, endMillis and groups are not touched, so a report can be
     * refilled for the same range.
     */
    fun reset() {
        receiptCount = 0
        receiptTotal = BigDecimal.ZERO
        returnCount = 0
        returnTotal = BigDecimal.ZERO
        saleCount = 0
        saleTotal = BigDecimal.ZERO

        discountCount = 0
        discountTotal = BigDecimal.ZERO
        bonusCount = 0
        bonusTotal = BigDecimal.ZERO
        giftCount = 0
        giftTotal = BigDecimal.ZERO
        taxCount = 0
        taxTotal = BigDecimal.ZERO

        cashCount = 0
        cashTotal = BigDecimal.ZERO
        cardCount = 0
        cardTotal = BigDecimal.ZERO
        transferCount = 0
        transferTotal = BigDecimal.ZERO
        creditCount = 0
        creditTotal = BigDecimal.ZERO

        voidCount = 0
        voidTotal = BigDecimal.ZERO
        correctionCount = 0
        correctionTotal = BigDecimal.ZERO
        prepaymentCount = 0
        prepaymentTotal = BigDecimal.ZERO
        advanceCount = 0
        advanceTotal = BigDecimal.ZERO
        openCount = 0
        openTotal = BigDecimal.ZERO
        closeCount = 0
        closeTotal = BigDecimal.ZERO
        adjustCount = 0
        adjustTotal = BigDecimal.ZERO
        writeOffCount = 0
        writeOffTotal = BigDecimal.ZERO
        orderCount = 0
        orderTotal = BigDecimal.ZERO
        debtCount = 0
        debtTotal = BigDecimal.ZERO
        paidCount = 0
        paidTotal = BigDecimal.ZERO
        unpaidCount = 0
        unpaidTotal = BigDecimal.ZERO
        otherCount = 0
        otherTotal = BigDecimal.ZERO

        // The item and guest pairs are reset total first, then count. The order does not matter,
        // because each setter only writes its own field and sends its own notice.
        itemTotal = BigDecimal.ZERO
        itemCount = 0
        guestTotal = BigDecimal.ZERO
        guestCount = 0

        // Page and row counts go back to 0 as well, so bound views show 0 pages and rows until new
        // values are set.
        pageCount = 0
        rowCount = 0
        grandTotal = BigDecimal.ZERO
        grossTotal = BigDecimal.ZERO
        // These two are plain fields, so zeroing them sends no notice; they come last, after all
        // the notifying properties.
        grandCount = 0
        grossCount = 0
    }
}
