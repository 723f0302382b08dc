package com.melrinia.cashdesk.android.dialog.phoneEditDialog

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
}
