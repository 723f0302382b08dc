/*
 * Runs the loyalty client list screen. search waits briefly, asks the loyalty repository for the
 * current organization's clients that match a keyword, wraps each one in a LoyaltyClientItemModel
 * and posts the list to clients. select opens the edit screen for the client that was tapped. Each
 * search also sets the inherited loading flag and errorMessage. When nothing is found, viewData
 * gets a "not found" message and the list is emptied.
 */
package com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.models.ItemViewModel
import com.melrinia.cashdesk.android.repository.LoyaltyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LoyaltyClientsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val userContext: UserContext,
    val loyaltyRepository: LoyaltyRepository
) : BaseViewModel() {

    val clients = MutableLiveData<List<LoyaltyClientItemModel>>(listOf())
    /**
     * The same LiveData object as clients, not a copy.
     */
    val clientList = clients

    val viewData = LoyaltyClientsViewData()

    /**
     * Holds the running search coroutine so the next search call can cancel it.
     */
    var searchJob: Job? = null

    init {
        MutableLiveData<Boolean>()
    }

    fun select(view: View, item: ItemViewModel) {
        viewModelScope.launch {
            // Only client items navigate; any other item type is ignored.
            if (item is LoyaltyClientItemModel) {
                view.findNavController().navigate(
                    LoyaltyClientsFragmentDirections.actionNavLoyaltyClientsToEditLoyaltyClientFragment(
                        item.client
                    )
                )
            }
        }
    }

    fun search(query: String) {
        // Each call cancels the previous search coroutine, so with rapid calls only the latest
        // query sets the list.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Loading turns on before the 600 ms pause. If keystrokes arrive 200 ms apart, each
            // earlier job is cancelled while still waiting, so only the final text reaches the
            // repository.
            loading.set(true)
            // Short pause before querying the repository
            delay(600)
            try {
                // A null currentOrganization throws here, and the generic handler below posts that
                // as an error message.
                val founded = loyaltyRepository.getLoyaltyClients(
                    organizationId = userContext.currentOrganization!!,
                    keyword = query,
                    callback = { errorMessage.postValue(Event(it)) }
                )
                val items = arrayListOf<LoyaltyClientItemModel>()
                // A null or empty result both take the else branch.
                if (founded?.isNotEmpty() == true) {
                    items.addAll(founded.map { LoyaltyClientItemModel(it) })
                    clients.postValue(items)
                } else {
                    viewData.emptyMessage = context.getString(R.string.client_not_found)
                    // Notifies viewData's listeners so the new empty message is picked up.
                    viewData.notifyPropertyChanged(187)
                    clients.postValue(items)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled search stops quietly instead of posting an error;
                // loading is then left to the newer search.
                throw e
            } catch (e: Exception) {
                errorMessage.postValue(Event(e.message ?: context.getString(R.string.unknown_error)))
            }
            // Reached after success or a handled error, but not after cancellation.
            loading.set(false)
        }
    }
}
