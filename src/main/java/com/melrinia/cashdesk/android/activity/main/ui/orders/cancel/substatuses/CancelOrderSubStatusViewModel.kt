/*
 * Drives the screen for cancelling an online order with a chosen sub-status. The order id and a
 * JSON list of sub-statuses come from saved state. init wraps each sub-status in an item view
 * model whose click callback keeps one selection and copies that item's name into viewData.
 * cancelOrder maps that name back to a sub-status. It then either marks the order for offline
 * cancellation or refuses it on the server, and posts cancelResult once either path succeeds.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.cancel.substatuses

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.enter.ui.login.LoginUtils
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OfflineStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity
import com.melrinia.cashdesk.android.dialog.chooseSubStatus.ChooseOrderSubStatusItemViewModel
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CancelOrderSubStatusViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val onlineOrdersRepository: OnlineOrdersRepository,
    private val receiptsRepository: ReceiptsRepository,
    userContext: UserContext,
    state: SavedStateHandle
) : BaseViewModel() {


    val viewData = CancelOnlineOrderSubStatusViewData()

    /**
     * Both saved-state keys must be present, or the non-null assertions throw while the view model
     * is being built.
     */
    private val orderId: Long = state["orderId"]!!
    /**
     * The statuses argument is a JSON string that is parsed once into the list the rest of the
     * class reads.
     */
    private val statuses: List<OnlineOrderSubStatusEntity> =
        LoginUtils.fromJson(
            TypeToken.getParameterized(List::class.java, OnlineOrderSubStatusEntity::class.java),
            gson,
            state.get<String>("statuses")!!
        ) as List<OnlineOrderSubStatusEntity>

    lateinit var subStatuses: List<OnlineOrderSubStatusEntity>
    private val subStatusItems: MutableLiveData<List<ChooseOrderSubStatusItemViewModel>> =
        MutableLiveData(arrayListOf())
    val itemsLiveData = subStatusItems

    val cancelResult = MutableLiveData<Event<Boolean>>()
    /**
     * This is the same LiveData object as cancelResult, not a copy.
     */
    val cancelResultView = cancelResult

    init {
        viewModelScope.launch {
            subStatuses = statuses
            val viewModels = mutableListOf<ChooseOrderSubStatusItemViewModel>()
            viewModels.addAll(statuses.map {
                // The click callback gets the clicked item and walks the whole current list. For
                // example, with items A, B and C and B selected, clicking A selects A and clears
                // B, while C is left untouched and gets no notification.
                ChooseOrderSubStatusItemViewModel(it) selected@{ model ->
                    // Select the clicked sub-status and clear the others
                    subStatusItems.value?.forEach { subStatusItemViewModel ->
                        if (model.item.id == subStatusItemViewModel.item.id && !subStatusItemViewModel.selected) {
                            subStatusItemViewModel.selected = true
                            subStatusItemViewModel.notifyPropertyChanged(BR.selected)
                        } else if (model.item.id != subStatusItemViewModel.item.id && subStatusItemViewModel.selected) {
                            subStatusItemViewModel.selected = false
                            subStatusItemViewModel.notifyPropertyChanged(BR.selected)
                        }
                    }

                    // The name stored here is the only link to the chosen sub-status; cancelOrder
                    // looks the entity up by it again.
                    viewData.subStatusName = model.item.name.orEmpty()
                    viewData.notifyPropertyChanged(BR.subStatusName)
                }
            })
            // postValue delivers the list asynchronously, so the item list stays empty until it is
            // dispatched.
            subStatusItems.postValue(viewModels)
        }
    }

    /**
     * loading is set before the coroutine starts so that the spinner shows right away.
     */
    fun cancelOrder(view: View?) {
        viewData.loading = true
        viewData.notifyPropertyChanged(BR.loading)
        viewModelScope.launch {
            val subStatusEntity =
                statuses.firstOrNull { it.name == viewData.subStatusName }
            // With no network, the order is only changed locally, and the server is not contacted.
            if (!PlainUtils.isNetworkAvailable(context)) {
                // Offline: mark the order for cancellation locally
                onlineOrdersRepository.load(orderId).let {
                    val container = it as OnlineOrderContainer
                    container.offlineStatus = OfflineStatus.OFFLINE_CANCELLATION
                    container.statusInfo = viewData.statusInfo
                    container.offlineSubStatusId = subStatusEntity!!.id
                    // The repository gets both the loaded container and its edited copy.
                    val editedContainer = container.edited()
                    onlineOrdersRepository.storeOnlineOrder(
                        container,
                        editedContainer
                    )
                }
            } else {
                // A REFUSED status is sent with the sub-status id and the free-text info. On
                // failure, onError posts the message and sets errorText, which makes the error
                // visible.
                val result = onlineOrdersRepository.changeStatus(
                    orderId,
                    OnlineOrderStatusType.REFUSED,
                    subStatusEntity!!.id,
                    viewData.statusInfo,
                    onError = {
                        errorMessage.postValue(Event(it))
                        viewData.errorText =
                            String.format(
                                context.getString(R.string.error_online_order_cancel),
                                orderId
                            )
                    })
                // A failed change clears loading and returns early, so cancelResult is not posted
                // and the receipt is kept.
                if (!result) {
                    viewData.loading = false
                    viewData.notifyPropertyChanged(BR.loading)
                    return@launch
                }
                // The receipt stored under the order id is removed only after the server accepts
                // the refusal.
                receiptsRepository.deleteReceipt(orderId)
            }
            // This is reached on the offline path and on the successful online path.
            cancelResult.postValue(Event(true))
            viewData.loading = false
            viewData.notifyPropertyChanged(BR.loading)
        }
    }
}
