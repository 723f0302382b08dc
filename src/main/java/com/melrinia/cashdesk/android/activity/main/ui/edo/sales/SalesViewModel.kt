package com.melrinia.cashdesk.android.activity.main.ui.edo.sales

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardSalesReport
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.EdoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * EDO sales tab: sales, margin and their change by goods category over today, yesterday, the last
 * week or the last month, sorted by the chosen column. Starts with today's report.
 */
@HiltViewModel
class SalesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val edoRepository: EdoRepository
) : BaseViewModel() {

    /**
     * The report period.
     */
    enum class SearchType {
        TODAY,
        YESTERDAY,
        WEEK,
        MONTH
    }

    /**
     * The sort column and its direction: _STB ascending, _BTS descending.
     */
    enum class FilterType {
        CATEGORY_STB,
        CATEGORY_BTS,
        SALES_STB,
        SALES_BTS,
        MARGIN_STB,
        MARGIN_BTS,
        DYNAMIC_STB,
        DYNAMIC_BTS
    }

    /**
     * Totals of the report and the sort indicator of each column.
     */
    val mirrorView = SalesViewData()

    /**
     * True while a report is loading.
     */
    val flag = ObservableBoolean(false)

    val mutableSalesReports = MutableLiveData<List<ItemViewModel>>(emptyList())
    val salesReports: LiveData<List<ItemViewModel>> = mutableSalesReports

    var filterType = FilterType.CATEGORY_STB

    val errorEvent = MutableLiveData<Event<String>>()
    val longMessageEvent = MutableLiveData<Event<String>>()

    init {
        search(SearchType.TODAY, FilterType.CATEGORY_STB)
    }

    /**
     * Loads the sales report of the period and shows it sorted by filterType. A failed request
     * leaves the list as it was and posts the error.
     */
    fun search(searchType: SearchType, filterType: FilterType) {
        viewModelScope.launch {
            flag.set(true)
            try {
                val (from, to) = period(searchType)
                val response = edoRepository.getDashboardSalesReport(from, to)
                mirrorView.totalSales = PriceFormat.format(response.totalSellingPrice)
                mirrorView.totalMargin = PriceFormat.format(response.totalMarge)
                mirrorView.totalDynamic = PriceFormat.format(response.totalDynamic)
                mutableSalesReports.postValue(sortReports(response.report, filterType).map { SalesItemViewModel(it) })
            } catch (e: Exception) {
                errorEvent.postValue(Event(e.message ?: e.toString()))
            } finally {
                flag.set(false)
            }
        }
    }

    /**
     * Records filterType as the current sort, shows its indicator on its column only, and returns
     * the reports in that order; missing values sort first.
     */
    fun sortReports(
        reports: List<GlobalDashboardSalesReport>,
        filterType: FilterType
    ): List<GlobalDashboardSalesReport> {
        this.filterType = filterType
        val ascending = filterType.name.endsWith("_STB")
        val icon = if (ascending) R.drawable.ic_filter_list_stb else R.drawable.ic_filter_list_bts
        with(mirrorView) {
            categorySortIconVisibility = View.GONE
            salesSortIconVisibility = View.GONE
            marginSortIconVisibility = View.GONE
            dynamicSortIconVisibility = View.GONE
            when (filterType) {
                FilterType.CATEGORY_STB, FilterType.CATEGORY_BTS -> {
                    categorySortIconResId = icon
                    categorySortIconVisibility = View.VISIBLE
                }
                FilterType.SALES_STB, FilterType.SALES_BTS -> {
                    salesSortIconResId = icon
                    salesSortIconVisibility = View.VISIBLE
                }
                FilterType.MARGIN_STB, FilterType.MARGIN_BTS -> {
                    marginSortIconResId = icon
                    marginSortIconVisibility = View.VISIBLE
                }
                FilterType.DYNAMIC_STB, FilterType.DYNAMIC_BTS -> {
                    dynamicSortIconResId = icon
                    dynamicSortIconVisibility = View.VISIBLE
                }
            }
            notifyChange()
        }
        return when (filterType) {
            FilterType.CATEGORY_STB -> reports.sortedWith(compareBy { it.categoryName })
            FilterType.CATEGORY_BTS -> reports.sortedWith(compareByDescending { it.categoryName })
            FilterType.SALES_STB -> reports.sortedWith(compareBy { it.sales })
            FilterType.SALES_BTS -> reports.sortedWith(compareByDescending { it.sales })
            FilterType.MARGIN_STB -> reports.sortedWith(compareBy { it.marge })
            FilterType.MARGIN_BTS -> reports.sortedWith(compareByDescending { it.marge })
            FilterType.DYNAMIC_STB -> reports.sortedWith(compareBy { it.dynamic })
            FilterType.DYNAMIC_BTS -> reports.sortedWith(compareByDescending { it.dynamic })
        }
    }

    /**
     * The period as [from, to) in epoch milliseconds: a calendar day for today and yesterday, the
     * last seven days or the last month up to now.
     */
    private fun period(searchType: SearchType): Pair<Long, Long> {
        val now = Calendar.getInstance()
        val startOfToday = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return when (searchType) {
            SearchType.TODAY -> startOfToday.timeInMillis to now.timeInMillis
            SearchType.YESTERDAY ->
                (startOfToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis to
                        startOfToday.timeInMillis
            SearchType.WEEK ->
                (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -7) }.timeInMillis to now.timeInMillis
            SearchType.MONTH ->
                (now.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.timeInMillis to now.timeInMillis
        }
    }
}
