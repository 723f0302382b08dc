/*
 * Backs the purchase-invoice list screen. On creation it syncs invoices for the current
 * organization and trade object, then loads those in a date window, which defaults to fourteen
 * days ago through the end of today. The filter dialog's dates and search queries both rerun the
 * same load, which posts mapped item models from a background coroutine. Selecting a sent invoice
 * first downloads its document if no items are stored locally, then navigates. Errors from
 * repository calls are reported to errorMessage as events.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.item.PurchaseInvoicesItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PurchaseInvoicesViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        private val userContext: UserContext,
        private val repository: AccountingDocumentsRepository
) : BaseViewModel() {

    private val items = MutableLiveData<List<PurchaseInvoicesItemModel>>(emptyList())
    val itemsView = items

    val events = MutableLiveData<Event<PurchaseInvoiceEntity>>()

    /**
     * Start of the window as epoch millis at the start of the day fourteen days back; both bounds
     * are replaced together by setDates.
     */
    private var startDate = DateUtils.getStartOfDayDaysAgo(14).timeInMillis
    private var endDate = DateUtils.getEndOfTheDay()

    init {
        syncData()
    }

    /**
     * Sync Purchase invoices data
     */
    fun syncData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading stays true across both the sync and the reload, so progress shows until the
            // list is refreshed.
            loading.set(true)

            // Sync purchase invoices
            repository.syncPurchaseInvoices(userContext.currentOrganization!!, userContext.currentTradeOject!!) {
                errorMessage.postValue(Event(it))
            }

            // Load invoices to view
            loadInvoices(null)

            loading.set(false)
            // Runs once the sync call returns, whether or not its error callback fired.
            infoMessage.postValue(Event(context.getString(R.string.inventory_sync)))
        }
    }

    /**
     * Load invoices to view
     */
    private suspend fun loadInvoices(query: String?) {
        // A null or empty query uses the date-only filter, and any other text adds the query
        // filter. Both are scoped to the trade object from requiredToId.
        val entityItems = if (query.isNullOrEmpty()) {
            repository.getPurchaseInvoicesWithDateFilter(startDate, endDate, userContext.requiredToId()) {
                errorMessage.postValue(Event(it))
            }
        } else {
            repository.getPurchaseInvoicesWithDateAndQueryFilter(query, startDate, endDate, userContext.requiredToId()) {
                errorMessage.postValue(Event(it))
            }
        }

        // Null and empty results both post an empty list, so observers never receive null.
        if (entityItems.isNullOrEmpty()) items.postValue(emptyList())
        else items.postValue(mutableListOf<PurchaseInvoicesItemModel>()
                .apply {
                    addAll(entityItems.map { PurchaseInvoicesItemModel(it) })
                })
    }

    /** The filter dialog opened on the range shown; its answer comes back through [setDates]. */
    fun filterDirections() = PurchaseInvoicesFragmentDirections.ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog(startDate, endDate)

    /**
     * Passing null to search drops any active search text when the dates change.
     */
    fun setDates(dateFrom: Long, dateTo: Long) {
        startDate = dateFrom
        endDate = dateTo
        search(null)
    }

    fun search(query: String?) {
        // The load runs off the main thread, and postValue hands the result to observers on the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loadInvoices(query)
        }
    }

    /**
     * Navigate TO purchase invoice
     */
    fun select(view: View, item: ItemViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Items of any other model type are ignored, and no navigation happens.
            if (item !is PurchaseInvoicesItemModel) return@launch

            // Load items if need to
            if (item.purchaseInvoice.isSent) {
                // Only sent invoices are checked. If one has no stored items, its document is
                // fetched before opening the detail screen.
                val invoiceItems = repository.getPurchaseInvoiceItems(item.purchaseInvoice.id)

                // If invoice items are not downloaded
                if (invoiceItems.isNullOrEmpty()) {
                    // Throws if a sent invoice has a null organizationId.
                    repository.getPurchaseInvoiceDocument(item.purchaseInvoice.id, item.purchaseInvoice.organizationId!!) {
                        errorMessage.postValue(Event(it))
                    }
                }
            }

            // Navigation must run on the main thread, so the switch happens after the IO work
            // finishes.
            withContext(Dispatchers.Main) {
                view.findNavController().navigate(
                        PurchaseInvoicesFragmentDirections.actionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(item.purchaseInvoice.isSent)
                                .setPurchaseInvoiceId(item.purchaseInvoice.id.toString())
                                .setPurchaseInvoiceNumber(item.purchaseInvoice.documentNumber)
                )
            }
        }
    }

    /**
     * Delete invoice proceed
     */
    fun deleteProceed(entity: PurchaseInvoiceEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Errors are reported through the callback, and the list is reloaded in either case.
            repository.deletePurchaseInvoiceDocument(entity.id) {
                errorMessage.postValue(Event(it))
            }

            // The reload keeps the date window but clears any search text.
            loadInvoices(null)
        }
    }

}
