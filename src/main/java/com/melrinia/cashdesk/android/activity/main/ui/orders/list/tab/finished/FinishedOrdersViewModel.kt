/*
 * Fetches the organisation's finished orders from the repository and exposes them, wrapped as item
 * models, for the list binding. The fetch runs once when the model is created and again on each
 * sync call. The repository's error and info callbacks are posted as events for the fragment, and
 * the loading flag marks the fetch.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.list.tab.finished

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.main.ui.orders.list.OnlineOrderItemModel
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FinishedOrdersViewModel @Inject constructor(private val userContext: UserContext,
                                                  private val ordersRepository: OnlineOrdersRepository
) : BaseViewModel() {

    private val _orders: MutableLiveData<List<OnlineOrderItemModel>> = MutableLiveData(emptyList())
    val ordersView: LiveData<List<OnlineOrderItemModel>> = _orders

    init {
        sync()
    }

    fun sync() {
        // Work runs off the main thread, which is why results go out through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val ks = mutableListOf<OnlineOrderItemModel>()
            val finishedOrders = ordersRepository
                .loadFinishedOrders(
                    userContext.requiredOrgId(),
                    { message -> errorMessage.postValue(Event(message)) },
                    { message -> infoMessage.postValue(Event(message)) },
                    true,
                    userContext.login
                )
                .map { order ->
                    OnlineOrderItemModel(order)
                }

            ks.addAll(finishedOrders)
            // Posting a fresh list replaces the shown rows instead of appending to them.
            _orders.postValue(ks)

            loading.set(false)
        }
    }
}
