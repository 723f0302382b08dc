package com.melrinia.cashdesk.android.dialog.phoneEditDialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.BR
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel.ClientRequisitesInfo
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PhoneEditViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {

    val clientRequisites: ClientRequisitesInfo
    val viewData: PhoneEditViewData = PhoneEditViewData()

    val booleanEvents: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val stringEvents: MutableLiveData<Event<String>> = MutableLiveData()

    init {
        // Requires the dialog arguments to carry ClientRequisitesInfo serialized as JSON under
        // "clientRequisites".
        val json = state.get<String>("clientRequisites")
        clientRequisites = gson.fromJson(json, ClientRequisitesInfo::class.java)
        with(viewData) {
            phone = clientRequisites.phone
            // Assigning the field alone does not update the layout; this pushes the initial phone
            // to the binding.
            notifyPropertyChanged(BR.phone)
        }
    }

    /**
     * Hands the entered phone back to the order screen. When the order had no phone and none was
     * entered, the field is only flagged and nothing is posted.
     */
    fun submitPhone(view: View) {
        if (clientRequisites.phone.isEmpty() && viewData.phone.isEmpty()) {
            viewData.valid = true
        } else {
            viewData.valid = false
            stringEvents.postValue(Event(viewData.phone))
        }
        viewData.notifyChange()
    }

    /** Closes the dialog without changing the phone. */
    fun cancel(view: View) {
        booleanEvents.postValue(Event(false))
    }
}
