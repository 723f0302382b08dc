package com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.Contractor
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderType
import com.melrinia.cashdesk.android.core.dashboard.purchase_order.GlobalPurchaseOrderWithConversion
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
 * EDO purchase orders tab: the organization's purchase orders of the last month with their
 * suppliers' names, sorted by the chosen column. Loads on creation.
 */
@HiltViewModel
class EdoPurchaseOrdersViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    state: SavedStateHandle,
    private val userContext: UserContext,
    private val edoRepository: EdoRepository,
) : BaseViewModel() {

    val viewData = EdoPurchaseOrdersViewData()

    /**
     * True while the orders load.
     */
    val selectedFlag = ObservableBoolean(false)

    /**
     * Starts as an empty list so observers never get null before the first load.
     */
    val filteredOrders = MutableLiveData<List<ItemViewModel>>(listOf())
    val ordersLiveData: LiveData<List<ItemViewModel>> = filteredOrders

    /**
     * The organization's contractors and the short names of the other organizations that supply
     * it, by id; a row shows its supplier's name from one of them.
     */
    var contractors: List<Contractor> = emptyList()
    var providerNames: Map<String, String> = emptyMap()

    //filter type of list
    var filterType = FilterType.ORDER_DATE_STB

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

    init {
        loadOrders()
    }

    /**
     * Loads the orders of the last month, the contractors and the suppliers' names; a failed
     * request leaves the list as it was and posts the error.
     */
    fun loadOrders() {
        viewModelScope.launch {
            selectedFlag.set(true)
            try {
                val organizationId = userContext.requiredOrgId()
                val to = Calendar.getInstance()
                val from = (to.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
                val orders = edoRepository.getOrderList(from.timeInMillis, to.timeInMillis)
                contractors = edoRepository.getContractors(organizationId)
                val providerIds = orders.mapNotNull { it.providerId }.toSet()
                providerNames = if (providerIds.isEmpty()) emptyMap()
                else edoRepository.getOrganizationsShortNames(organizationId, providerIds)
                filteredOrders.postValue(applyFilter(orders, filterType).map { toItem(it) })
            } catch (e: Exception) {
                errorMessage.postValue(Event(e.message ?: e.toString()))
            } finally {
                selectedFlag.set(false)
            }
        }
    }

    /**
     * Shows the indicator of the chosen column (order date: first, supplier: second, total: third)
     * with its direction, records the choice as the current filterType, and returns the orders
     * sorted by it.
     */
    fun applyFilter(
        ordersWithConversion: List<GlobalPurchaseOrderWithConversion>,
        filterType: FilterType
    ): List<GlobalPurchaseOrderWithConversion> {
        val icon = when (filterType) {
            FilterType.ORDER_DATE_STB, FilterType.SUPPLIER_STB, FilterType.TOTAL_STB -> R.drawable.ic_filter_list_stb
            else -> R.drawable.ic_filter_list_bts
        }
        when (filterType) {
            FilterType.ORDER_DATE_STB, FilterType.ORDER_DATE_BTS -> {
                viewData.filterIcon = icon
                viewData.filterVisibility = View.VISIBLE
                viewData.secondFilterVisibility = View.GONE
                viewData.thirdFilterVisibility = View.GONE
            }
            FilterType.SUPPLIER_STB, FilterType.SUPPLIER_BTS -> {
                viewData.secondFilterIcon = icon
                viewData.secondFilterVisibility = View.VISIBLE
                viewData.thirdFilterVisibility = View.GONE
                viewData.filterVisibility = View.GONE
            }
            FilterType.TOTAL_STB, FilterType.TOTAL_BTS -> {
                viewData.thirdFilterIcon = icon
                viewData.thirdFilterVisibility = View.VISIBLE
                viewData.secondFilterVisibility = View.GONE
                viewData.filterVisibility = View.GONE
            }
        }
        // No property of the view data notifies by itself.
        viewData.notifyChange()
        this.filterType = filterType
        return when (filterType) {
            FilterType.ORDER_DATE_STB ->  ordersWithConversion.sortedWith { a, b -> compareValues(a.deliveryDate, b.deliveryDate) }
            FilterType.ORDER_DATE_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.deliveryDate, a.deliveryDate) }
            FilterType.SUPPLIER_STB -> ordersWithConversion.sortedWith { a, b ->  compareValues(a.providerId, b.providerId) }
            FilterType.SUPPLIER_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.providerId, a.providerId) }
            FilterType.TOTAL_STB -> ordersWithConversion.sortedWith { a, b -> compareValues(a.totalAmount, b.totalAmount) }
            FilterType.TOTAL_BTS -> ordersWithConversion.sortedWith { a, b -> compareValues(b.totalAmount, a.totalAmount) }
        }
    }

    /**
     * A row with its supplier's name, as the binding's column listeners build it: a global order's
     * from the other organizations' short names, any other order's from the contractors; "—" when
     * not known.
     */
    private fun toItem(order: GlobalPurchaseOrderWithConversion): EdoPurchaseOrderItemViewModel {
        val name = if (order.orderType != GlobalPurchaseOrderType.GLOBAL) contractors.firstOrNull { it.id.toString() == order.providerId }?.shortName
            else providerNames[order.providerId]
        return EdoPurchaseOrderItemViewModel(order, name?.takeIf { it.isNotEmpty() } ?: "—")
    }
}
