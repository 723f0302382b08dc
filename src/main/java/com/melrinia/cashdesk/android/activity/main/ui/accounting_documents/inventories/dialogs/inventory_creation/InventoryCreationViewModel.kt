/*
 * Backs the dialog that creates or edits an inventory document. It reads a create flag and an
 * optional number and date from saved state, and lets the user pick a date. It then posts either a
 * cancel event or an InventoryDocumentWrapper carrying the number, the date and the flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.inventory_creation

import android.app.DatePickerDialog
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.model.InventoryDocumentWrapper
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class InventoryCreationViewModel @Inject constructor(
        state: SavedStateHandle
) : BaseViewModel() {
    private val create: Boolean

    val viewData = InventoryCreationViewData()
    val day: Int
    val month: Int
    val year: Int
    private val eventLiveData = MutableLiveData<Event<Boolean>>()
    val liveData get() = eventLiveData
    val documentLiveData = MutableLiveData<Event<InventoryDocumentWrapper>>()

    init {
        // Required argument: the !! throws if it is absent. It is passed through unchanged in the
        // wrapper built by create.
        create = state.get<Boolean>("create")!!
        val documentNumber: String? = state.get<String>(
                "documentNumber")
        val documentDate: String? = state.get<String>(
                "documentDate")
        val c = Calendar.getInstance()
        // Taken once at construction, so the picker's starting day stays fixed for the life of
        // this view model.
        day = c.get(Calendar.DAY_OF_MONTH)
        month = c.get(Calendar.MONTH)
        year = c.get(Calendar.YEAR)
        // Going through the setter also updates hasDocumentNumber.
        if (!documentNumber.isNullOrEmpty()) viewData.documentNumber = documentNumber
        if (!documentDate.isNullOrEmpty()) {
            // The date arrives as millisecond text, for example "1700000000000". Text that is not
            // numeric makes toLong throw.
            viewData.documentDate = documentDate.toLong()
            viewData.notifyPropertyChanged(BR.documentDate)
        }
    }

    /**
     * Opens the date picker on today's date; the picked day becomes the document date.
     */
    fun setDateSetListener(v: View) {
        DatePickerDialog(v.context, { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // Only year, month and day are set, so the stored time keeps the current time of day.
            calendar.set(year, month, dayOfMonth)
            viewData.documentDate = calendar.timeInMillis
            viewData.notifyPropertyChanged(BR.documentDate)
        }, year, month, day).show()
    }

    fun cancel(v: View?) {
        // Posts false as the cancel signal on the separate event stream.
        eventLiveData.postValue(Event(false))
    }

    /**
     * Hands the entered number and date on to the inventory screen, which creates or updates the
     * document.
     */
    fun create(v: View?) {
        documentLiveData.postValue(Event(InventoryDocumentWrapper(viewData.documentNumber, viewData.documentDate, create)))
    }
}
