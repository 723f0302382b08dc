/*
 * Keeps the date range for the purchase invoice filter dialog. On creation the init block copies
 * the saved-state values into the bindable PurchaseInvoicesFilterViewData. Each click handler
 * passes showDatePicker a callback that writes the picked value into one of the two dates, so
 * bound views follow every change.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter

import android.os.Parcelable
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

@HiltViewModel
class PurchaseInvoicesFilterViewModel @Inject constructor(
    state: SavedStateHandle,
) : BaseViewModel() {

    @Parcelize
    class FilterDates(
        val dateFrom: Long,
        val dateTo: Long
    ) : Parcelable

    val filterData = PurchaseInvoicesFilterViewData()

    val navigationEvent = MutableLiveData<Any>()
    val filterDatesEvent = MutableLiveData<Event<FilterDates>>()

    init {
        // Both keys must already be in the saved state; if either is missing, the !! throws here.
        val dateFrom: Long = state.get<Long>("dateFrom")!!
        val dateTo: Long = state.get<Long>("dateTo")!!
        filterData.dateFrom = dateFrom
        filterData.dateTo = dateTo
    }

    fun onChangeDateFromClicked(v: View) {
        showDatePicker(v.context) {
            filterData.dateFrom = it
        }
    }

    fun onChangeDateToClicked(v: View) {
        showDatePicker(v.context) {
            filterData.dateTo = it
        }
    }

}
