package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardContractorStockReport
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportType
import com.melrinia.cashdesk.android.core.dashboard.report.GlobalStockReportViewType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.EdoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * EDO remainders tab: the stock report by contractor or by category, sorted by the chosen column.
 * Loads the contractor report at once.
 */
@HiltViewModel
class RemainderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val edoRepository: EdoRepository
) : BaseViewModel() {

    /**
     * Whose stock the rows show.
     */
    enum class ItemsType {
        CONTRACTOR,
        CATEGORY
    }

    /**
     * The sort column (name, stock, purchase price) and its direction: _STB ascending, _BTS
     * descending.
     */
    enum class FilterType {
        MAIN_STB,
        MAIN_BTS,
        DAYS_STB,
        DAYS_BTS,
        PURCHASE_PRICE_STB,
        PURCHASE_PRICE_BTS
    }

    val viewData = RemainderViewData()

    /**
     * True while a report is loading.
     */
    val isLoaded = ObservableBoolean(false)

    val mutableItems = MutableLiveData<List<ItemViewModel>>(emptyList())
    val items: LiveData<List<ItemViewModel>> = mutableItems

    var filterType = FilterType.MAIN_STB
    var itemsType = ItemsType.CONTRACTOR

    val errorEvent = MutableLiveData<Event<String>>()
    val messageEvent = MutableLiveData<Event<String>>()

    init {
        loadItems(ItemsType.CONTRACTOR, FilterType.MAIN_STB)
    }

    /**
     * Loads the stock report of the given kind and shows it sorted by filterType. A failed request
     * leaves the list as it was and posts the error.
     */
    fun loadItems(itemsType: ItemsType, filterType: FilterType) {
        this.itemsType = itemsType
        viewModelScope.launch {
            isLoaded.set(true)
            try {
                val viewType = when (itemsType) {
                    ItemsType.CONTRACTOR -> GlobalStockReportViewType.CONTRACTOR
                    ItemsType.CATEGORY -> GlobalStockReportViewType.CATEGORY
                }
                val reports = edoRepository.getDashboardCategoryStockReport(viewType, GlobalStockReportType.QUANTITY).report
                mutableItems.postValue(sortReports(reports, filterType).map { RemainderContractorItemViewModel(it) })
            } catch (e: Exception) {
                errorEvent.postValue(Event(e.message ?: e.toString()))
            } finally {
                isLoaded.set(false)
            }
        }
    }

    /**
     * Records filterType as the current sort and returns the reports in that order; missing values
     * sort first.
     */
    fun sortReports(
        reports: List<GlobalDashboardContractorStockReport>,
        filterType: FilterType
    ): List<GlobalDashboardContractorStockReport> {
        this.filterType = filterType
        return when (filterType) {
            FilterType.MAIN_STB -> reports.sortedWith(compareBy { it.contractorName })
            FilterType.MAIN_BTS -> reports.sortedWith(compareByDescending { it.contractorName })
            FilterType.DAYS_STB -> reports.sortedWith(compareBy { it.inventory })
            FilterType.DAYS_BTS -> reports.sortedWith(compareByDescending { it.inventory })
            FilterType.PURCHASE_PRICE_STB -> reports.sortedWith(compareBy { it.totalPurchasePrice })
            FilterType.PURCHASE_PRICE_BTS -> reports.sortedWith(compareByDescending { it.totalPurchasePrice })
        }
    }
}
