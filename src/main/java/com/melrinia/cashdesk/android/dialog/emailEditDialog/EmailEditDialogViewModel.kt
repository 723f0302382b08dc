/*
 * Prepares the email edit dialog. Client requisites arrive as JSON in saved state, and their email
 * seeds the bindable view data on creation. Close and email results are exposed as one-shot
 * events.
 */
package com.melrinia.cashdesk.android.dialog.emailEditDialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmailEditDialogViewModel @Inject constructor(
    state: SavedStateHandle
) : BaseViewModel() {
    val clientRequisites = gson
        .fromJson(state.get<String>("clientRequisites"), OnlineOrderViewModel.ClientRequisitesInfo::class.java)
    val emailViewData = EmailEditDialogViewData()

    val closeEvent = MutableLiveData<Event<Boolean>>()

    val emailEvent = MutableLiveData<Event<String>>()

    init {
        // The email setter does not notify observers itself, so the binding is told explicitly
        // after the assignment.
        emailViewData.email = clientRequisites.email
        // binding id of the email property
        emailViewData.notifyPropertyChanged(185)
    }
}
