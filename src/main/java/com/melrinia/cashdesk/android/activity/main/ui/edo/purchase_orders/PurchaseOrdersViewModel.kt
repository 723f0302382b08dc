package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion

import filter.FilterState

import common.BaseViewModel
import common.ListItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import repository.EdoRepository

class PurchaseOrdersViewModel(
    val context: Context,
    state: SavedStateHandle,
    userContext: UserContext,
    private val edoRepository: EdoRepository,
) : BaseViewModel() {

    val filterState = FilterState()

    /**
     * Starts as an empty list so observers never get null before the first load.
     */
    private val _orders = MutableLiveData<List<ListItem>>(listOf())
    val ordersData: LiveData<List<ListItem>> = _orders

    //query for the request params
    var queryParams: Map<String, String> = mapOf()

    //filter type of list
    private var filterType = FilterType.ORDER_DATE_STB

    init {
        (viewModelScope).launch(Dispatchers.IO) { }
    }

    /**
     * Each column (order date, supplier, total) has two directions. The _STB variants sort
     * ascending and the _BTS variants descending by the same key.
     */
    enum class FilterType {
        ORDER_DATE_STB,
        ORDER_DATE_BTS,
        SUPPLIER_STB,
        SUPPLIER_BTS,
        TOTAL_STB,
        TOTAL_BTS
    }

    /**
     * Updates the column indicators for the chosen sort, records it as the current filterType, and
     * returns the orders sorted by it. Choosing the current type again keeps everything visible
     * and only resets the icon.
     */
    fun sortPurchaseOrders(
        ordersWithConversion: List<GlobalPurchaseOrderWithConversion>,
        filterType: FilterType
    ): List<GlobalPurchaseOrderWithConversion> {
        when (filterType) {
            FilterType.ORDER_DATE_STB -> {
                // Switching direction within the same column only swaps the arrow icon; the
                // column's indicator is already showing.
                if(this@PurchaseOrdersViewModel.filterType == FilterType.ORDER_DATE_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.ORDER_DATE_STB) {
                    filterState.iconOrderDate = R.drawable.ic_filter_list_stb
                    // Each assignment is followed by notifyPropertyChanged with that property's id
                    // (91 after iconOrderDate, 92 after visibilityOrderDate), so the bound view
                    // picks up the change.
                    filterState.notifyPropertyChanged(91)
                }else {
                    // 0 is View.VISIBLE. The new column's indicator is shown before the previous
                    // one is hidden by updateFilterVisibility.
                    filterState.visibilityOrderDate = 0 // show the new filter
                    filterState.notifyPropertyChanged(92)
                    filterState.iconOrderDate = R.drawable.ic_filter_list_stb
                    filterState.notifyPropertyChanged(91)
                    updateFilterVisibility()
                }
            }
            FilterType.ORDER_DATE_BTS -> {
                if(this@PurchaseOrdersViewModel.filterType == FilterType.ORDER_DATE_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.ORDER_DATE_STB) {
                    filterState.iconOrderDate = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(91)
                }else {
                    filterState.visibilityOrderDate = 0 // show the new filter
                    filterState.notifyPropertyChanged(92)
                    filterState.iconOrderDate = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(91)
                    updateFilterVisibility()
                }
            }
            FilterType.SUPPLIER_STB -> {
                if(this@PurchaseOrdersViewModel.filterType == FilterType.SUPPLIER_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.SUPPLIER_STB) {
                    filterState.iconSupplier = R.drawable.ic_filter_list_stb
                    filterState.notifyPropertyChanged(160)
                }else {
                    filterState.visibilitySupplier = 0 // show the new filter
                    filterState.notifyPropertyChanged(161)
                    filterState.iconSupplier = R.drawable.ic_filter_list_stb
                    filterState.notifyPropertyChanged(160)
                    updateFilterVisibility()
                }
            }
            FilterType.SUPPLIER_BTS -> {
                if(this@PurchaseOrdersViewModel.filterType == FilterType.SUPPLIER_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.SUPPLIER_STB) {
                    filterState.iconSupplier = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(160)
                }else {
                    filterState.visibilitySupplier = 0 // show the new filter
                    filterState.notifyPropertyChanged(161)
                    filterState.iconSupplier = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(160)
                    updateFilterVisibility()
                }
            }
            FilterType.TOTAL_STB -> {
                if(this@PurchaseOrdersViewModel.filterType == FilterType.TOTAL_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.TOTAL_STB) {
                    filterState.iconTotal = R.drawable.ic_filter_list_stb
                    filterState.notifyPropertyChanged(171)
                }else {
                    filterState.visibilityTotal = 0 // show the new filter
                    filterState.notifyPropertyChanged(172)
                    filterState.iconTotal = R.drawable.ic_filter_list_stb
                    filterState.notifyPropertyChanged(171)
                    updateFilterVisibility()
                }
            }
            FilterType.TOTAL_BTS -> {
                if(this@PurchaseOrdersViewModel.filterType == FilterType.TOTAL_BTS
                    || this@PurchaseOrdersViewModel.filterType == FilterType.TOTAL_STB) {
                    filterState.iconTotal = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(171)
                }else {
                    filterState.visibilityTotal = 0 // show the new filter
                    filterState.notifyPropertyChanged(172)
                    filterState.iconTotal = R.drawable.ic_filter_list_bts
                    filterState.notifyPropertyChanged(171)
                    updateFilterVisibility()
                }
            }
        }
        // Stored only after the indicator updates above, because those branches and
        // updateFilterVisibility read this field as the previous choice.
        this.filterType = filterType
        // sortedWith returns a new stable-sorted list and leaves the input untouched. An empty
        // input gives an empty list.
        return when (filterType) {
            // compareValues orders null before any value, so null dates come first here and last
            // in the reversed branch.
            FilterType.ORDER_DATE_STB ->  ordersWithConversion.sortedWith { a, b -> compareValues(a.deliveryDate, b.deliveryDate) }
            FilterType.ORDER_DATE_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.deliveryDate, a.deliveryDate) }
            // Ordered by providerId, not by the supplier's display name.
            FilterType.SUPPLIER_STB -> ordersWithConversion.sortedWith { a, b ->  compareValues(a.providerId, b.providerId) }
            FilterType.SUPPLIER_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.providerId, a.providerId) }
            FilterType.TOTAL_STB -> ordersWithConversion.sortedWith { a, b -> compareValues(a.totalAmount, b.totalAmount) }
            FilterType.TOTAL_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.totalAmount, a.totalAmount) }
        }
    }


    // hides the indicator of the filter that is currently selected
    fun updateFilterVisibility() {
        // Called from sortPurchaseOrders before the new type is stored, so this hides the previous
        // column's indicator. 8 is View.GONE.
        when (filterType) {
            FilterType.ORDER_DATE_STB, FilterType.ORDER_DATE_BTS -> {
                filterState.visibilityOrderDate = 8
                filterState.notifyPropertyChanged(92)
            }
            FilterType.SUPPLIER_STB, FilterType.SUPPLIER_BTS -> {
                filterState.visibilitySupplier = 8
                filterState.notifyPropertyChanged(161)
            }
            FilterType.TOTAL_STB, FilterType.TOTAL_BTS -> {
                filterState.visibilityTotal = 8
                filterState.notifyPropertyChanged(172)
            }
        }
    }
}
