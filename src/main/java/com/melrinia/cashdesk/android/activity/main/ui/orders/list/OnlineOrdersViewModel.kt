/*
 * Starts loading the current organization's codes as soon as the view model is created, on a
 * background thread, and reports any error text through the inherited errorMessage stream.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.CrptRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class OnlineOrdersViewModel @Inject constructor(
    private val userContext: UserContext,
    private val crptRepository: CrptRepository
) : BaseViewModel() {

    init {
        // Dispatchers.IO keeps the load off the main thread, which is why errors go through
        // postValue: setValue works only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Throws inside the coroutine if no organization is current; error text is passed to
            // errorMessage.
            crptRepository.loadOrganizationCodes(
                userContext.getCurrentOrganization()!!
            ) { errorMsg -> errorMessage.postValue(Event(errorMsg)) }
        }
    }
}
