/*
 * Loads the dashboards for today, yesterday and the same day last week from EdoRepository as soon
 * as it is created, writes today's figures into DashBoardViewData and the three days' series into
 * three DashboardChartData objects. Loading runs in viewModelScope: fetchDashboard raises and
 * lowers the loading flag, reports failures through errorMessage and sets dataLoaded only on
 * success. stateLiveData carries the selected metric, which becomes Revenue after the first
 * successful load. applyCellStyles restyles the four cell views it is given to match the revenue
 * selection and updates the matching colors in viewData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboard
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.repository.EdoRepository
import com.melrinia.cashdesk.android.utils.PlainUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject
import com.melrinia.cashdesk.android.models.Event
import java.util.concurrent.TimeUnit
import java.util.Calendar

import kotlinx.coroutines.launch

@HiltViewModel
class DashBoardViewModel @Inject constructor(
    @ApplicationContext val context: Context,
        state: SavedStateHandle,
        userContext: UserContext,
        val edoRepository: EdoRepository
) : BaseViewModel() {

    val viewData = DashBoardViewData()
    val verticalPadding = PlainUtils.dpToPx(8, context)
    val horizontalPadding = PlainUtils.dpToPx(10, context)

    /**
     * Today's dashboard from the last successful fetch; null until one completes.
     */
    var premiumDashboard : PremiumDashboard? = null

    /**
     * Each series object spans week ago, yesterday and today: this one holds revenue (first) and
     * margin (second), the next holds receipt counts, the last holds average receipt amounts, both
     * with no second value.
     */
    val weekAgoChartData = DashboardChartData()
    val yesterdayChartData = DashboardChartData()
    val todayChartData = DashboardChartData()

    var dataLoaded = false

    sealed class State {
        object Revenue : State()
        object ReceiptsCount : State()
        object ReceiptsAverage : State()

    }

    /**
     * Selected metric; null until the first successful fetch or an applyCellStyles call posts
     * Revenue.
     */
    val stateLiveData = MutableLiveData<State>()

    init {
        loadData()
    }

    // Revenue counts only cashless and cash payments
    private fun fillChartData(today: PremiumDashboard, yesterday: PremiumDashboard, prev: PremiumDashboard) {
        // A null paymentStatistics makes the sum null rather than zero, while an empty list after
        // filtering sums to zero.
        val weekAgoRevenueValue = prev.paymentStatistics?.filter { it.paymentType == "Безналичными" || it.paymentType == "Наличными" }?.fold(BigDecimal.valueOf(0)) { acc, paymentStatistic -> acc + paymentStatistic.amount }
        weekAgoChartData.weekAgoFirst = PriceFormat.formatIntValue(weekAgoRevenueValue)
        weekAgoChartData.weekAgoSecond = PriceFormat.formatIntValue(prev.report?.margeAmount)

        val yesterdayRevenueValue = yesterday.paymentStatistics?.filter { it.paymentType == "Безналичными" || it.paymentType == "Наличными" }?.fold(BigDecimal.valueOf(0)) { acc, paymentStatistic -> acc + paymentStatistic.amount }
        weekAgoChartData.yesterdayFirst = PriceFormat.formatIntValue(yesterdayRevenueValue)
        weekAgoChartData.yesterdaySecond = PriceFormat.formatIntValue(yesterday.report?.margeAmount)

        val todayRevenueValue = today.paymentStatistics?.filter { it.paymentType == "Безналичными" || it.paymentType == "Наличными" }?.fold(BigDecimal.valueOf(0)) { acc, paymentStatistic -> acc + paymentStatistic.amount }
        weekAgoChartData.todayFirst = PriceFormat.formatIntValue(todayRevenueValue)
        weekAgoChartData.todaySecond = PriceFormat.formatIntValue(today.report?.margeAmount)

        // Receipt counts are converted from Long to Int, with a missing report or count stored as
        // 0.
        yesterdayChartData.weekAgoFirst = prev.report?.receiptsCount?.toInt() ?: 0
        yesterdayChartData.weekAgoSecond = null
        yesterdayChartData.yesterdayFirst = yesterday.report?.receiptsCount?.toInt() ?: 0
        yesterdayChartData.yesterdaySecond = null
        yesterdayChartData.todayFirst = today.report?.receiptsCount?.toInt() ?: 0
        yesterdayChartData.todaySecond = null

        // Unlike the revenue sums, a missing average is replaced by zero before formatting.
        todayChartData.weekAgoFirst = PriceFormat.formatIntValue(prev.report?.averageReceiptAmount ?: BigDecimal.ZERO)
        todayChartData.weekAgoSecond = null
        todayChartData.yesterdayFirst = PriceFormat.formatIntValue(yesterday.report?.averageReceiptAmount ?: BigDecimal.ZERO)
        todayChartData.yesterdaySecond = null
        todayChartData.todayFirst = PriceFormat.formatIntValue(today.report?.averageReceiptAmount ?: BigDecimal.ZERO)
        todayChartData.todaySecond = null

        // Only the first successful load sets Revenue, so later reloads leave the current state
        // alone.
        if (stateLiveData.value == null) {
            val state = State.Revenue
            stateLiveData.postValue(state)
        }
    }

    /**
     * Fetches the dashboards of today, yesterday and the same day a week ago, keeps today's, shows
     * today's figures and fills the chart series. A failed request posts the error and leaves the
     * figures as they were.
     */
    private suspend fun fetchDashboard(viewModel: DashBoardViewModel) {
        // Raised before any request and lowered in finally, so it clears whether the fetch
        // succeeds or throws.
        viewModel.loading.set(true)
        try {
            // Local midnight of the current day; the three windows below are whole 24-hour offsets
            // from it.
            val startOfToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val day = TimeUnit.DAYS.toMillis(1)
            val todayStart = startOfToday.timeInMillis
            // The requests run one after another and nothing below is assigned until all three
            // return, so a throw from the third discards the first two.
            val today = edoRepository.getGlobalDashboardTabsInfo(todayStart, todayStart + day)
            val yesterday = edoRepository.getGlobalDashboardTabsInfo(todayStart - day, todayStart)
            // Example: with todayStart T, the windows are T to T+1d, T−1d to T, and T−7d to T−6d,
            // each 86,400,000 ms wide.
            val weekAgo = edoRepository.getGlobalDashboardTabsInfo(todayStart - 7 * day, todayStart - 6 * day)
            premiumDashboard = today
            // A missing report shows receipts as "0", while missing amounts reach PriceFormat as
            // null.
            viewData.receiptsCount = (today.report?.receiptsCount ?: 0L).toString()
            viewData.averageReceiptAmount = PriceFormat.format(today.report?.averageReceiptAmount)
            viewData.marginAmount = PriceFormat.format(today.report?.margeAmount)
            viewData.revenueValue = PriceFormat.format(
                today.paymentStatistics?.filter { it.paymentType == "Безналичными" || it.paymentType == "Наличными" }
                    ?.fold(BigDecimal.ZERO) { acc, paymentStatistic -> acc + paymentStatistic.amount }
            )
            // The remainder cell: the stock's value, warned when some goods are below zero; the aging cell leads to its warning.
            val negativeStock = today.report?.negativeStock ?: BigDecimal.ZERO
            viewData.remainderTitle = context.getString(R.string.edo_remainder_title)
            // Example: positiveStock 1500 and negativeStock −200 show 1300 with the warning icon;
            // a zero negativeStock adds nothing and hides it.
            viewData.remainderText = PriceFormat.formatIntCurrency((today.report?.positiveStock ?: BigDecimal.ZERO) + negativeStock)
            viewData.remainderIconVisibility = if (negativeStock.signum() != 0) View.VISIBLE else View.GONE
            viewData.agingTitle = context.getString(R.string.edo_aging_title)
            viewData.agingText = context.getString(R.string.edo_aging_text)
            // Needed because the remainder and aging fields have no notifying setters; it also
            // redraws every other bound field.
            viewData.notifyChange()
            fillChartData(today, yesterday, weekAgo)
            dataLoaded = true
        } catch (e: Exception) {
            // Shows the exception's message, or its toString when the message is null.
            errorMessage.postValue(Event(e.message ?: e.toString()))
        } finally {
            viewModel.loading.set(false)
        }
    }

    fun loadData() {

        viewModelScope.launch {
            fetchDashboard(this@DashBoardViewModel)
        }
    }

    /**
     * Touches views directly, so it must run on the main thread. Each block acts only when its
     * cell is in the opposite style, so a repeated call only reposts Revenue.
     */
    fun applyCellStyles(
            revenueRoot: ConstraintLayout,
            marginRoot: ConstraintLayout,
            receiptsRoot: ConstraintLayout,
            averageReceiptRoot: ConstraintLayout
    ){
        stateLiveData.postValue(State.Revenue)
        // Marks revenue as selected: white text on the accent cell, with the margin cell given the
        // selected background beside it.
        if (viewData.revenueColor == R.color.colorText) {

            viewData.revenueColor = R.color.white
            viewData.notifyPropertyChanged(436)
            revenueRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_accent_bg)
            // Padding is set again after each background, because assigning a drawable background
            // can replace the view's padding.
            revenueRoot.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

            marginRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_edo_selected_bg)
            marginRoot.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        // Receipts and average receipt cells go back to the unselected bordered style if they were
        // shown as selected (white).
        if (viewData.receiptsColor == R.color.white) {

            viewData.receiptsColor = R.color.colorText
            viewData.notifyPropertyChanged(410)
            receiptsRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
            receiptsRoot.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        if (viewData.averageReceiptColor == R.color.white) {
            viewData.averageReceiptColor = R.color.colorText
            viewData.notifyPropertyChanged(54)
            averageReceiptRoot.background = ContextCompat.getDrawable(context, R.drawable.cell_12dp_border_edo_unselected_bg)
            averageReceiptRoot.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }
}
