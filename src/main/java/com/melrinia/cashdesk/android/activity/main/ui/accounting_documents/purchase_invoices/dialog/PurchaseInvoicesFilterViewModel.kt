/*
 * Holds the filter dialog's state: a date range seeded from saved state, plus two LiveData events
 * that the dialog observes to either send a result or close. DateRange carries the chosen dates
 * through a Bundle as a Parcelable.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.DateRangeObservable
import mvvm.BaseViewModel
import mvvm.Event

class PurchaseInvoicesFilterViewModel(state: SavedStateHandle) : BaseViewModel() {
    val dateState = DateRangeObservable()
    val dismissEvent = MutableLiveData<Event<Boolean>>()
    val applyEvent = MutableLiveData<Event<DateRange>>()

    init {
        // Both keys are required; if either is missing, !! throws while the view model is being
        // created.
        val dateFrom: Long = state.get<Long?>("dateFrom")!!
        val dateTo: Long = state.get<Long?>("dateTo")!!
        // Notify the data binding of each changed property
        dateState.dateFrom = dateFrom
        dateState.notifyPropertyChanged(106)
        dateState.dateTo = dateTo
        dateState.notifyPropertyChanged(109)
    }

    /**
     * DateRange is Parcelable so it can be stored in the fragment-result Bundle.
     */
    class DateRange(val dateFrom: Long, val dateTo: Long) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The fields are written dateFrom first, then dateTo, and createFromParcel reads them
            // in that same order, so the two methods must change together.
            parcel.writeLong(dateFrom)
            parcel.writeLong(dateTo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DateRange> = DateRangeCreator()
        }

        class DateRangeCreator : Parcelable.Creator<DateRange> {
            override fun createFromParcel(parcel: Parcel): DateRange {
                return DateRange(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<DateRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
