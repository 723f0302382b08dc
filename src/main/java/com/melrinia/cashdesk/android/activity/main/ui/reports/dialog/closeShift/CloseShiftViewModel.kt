/*
 * Drives the close-shift confirmation dialog. The checkOnlineOrders flag from saved state picks
 * the path. When the flag is clear, confirming posts closeShiftEvent at once. When it is set,
 * creation posts checkOrdersEvent, and confirming reads the organization's REFUSED online-order
 * sub-statuses. Two or more post multipleRefusedEvent; otherwise cancelMyOrders runs and
 * closeShiftEvent follows from its onDone.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.dialog.closeShift

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import com.melrinia.cashdesk.android.db.dao.OnlineOrdersSubStatusesDao
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OnlineOrdersRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CloseShiftViewModel @Inject constructor(
    @ApplicationContext context: Context,
    state: SavedStateHandle,
    val userContext: UserContext,
    private val subStatusesDao: OnlineOrdersSubStatusesDao,
    private val onlineOrdersRepository: OnlineOrdersRepository,
) : BaseViewModel() {

    val dialogViewData = CloseShiftDialogViewData(context)

    /**
     * This is a required argument: the !! throws if the key is absent, so every caller must supply
     * it.
     */
    val checkOnlineOrders: Boolean = state.get<Boolean>("checkOnlineOrders")!!

    val checkOrdersEvent = MutableLiveData<Event<Any>>()

    val multipleRefusedEvent = MutableLiveData<Event<Any>>()

    val closeShiftEvent = MutableLiveData<Event<Any>>()

    val dismissEvent = MutableLiveData<Event<Any>>()


    /**
     * LiveData keeps the posted Event, so observers that attach after construction still receive
     * it.
     */
    init {
        if (checkOnlineOrders) {
            checkOrdersEvent.postValue(Event(Any()))
        }
    }


    fun yes(view: View?) {
        if (!checkOnlineOrders) {
            // The payload here is false, while the online-order path posts Any().
            closeShiftEvent.postValue(Event(false))
        } else {
            viewModelScope.launch {
                // The DAO result is filtered in memory, so only REFUSED sub-statuses are kept.
                val subStatuses = subStatusesDao.getByOrganizationId(userContext.requiredOrgId())
                    .filter { it.status == OnlineOrderStatusType.REFUSED }

                when {
                    // Two or more refused entries, for example three, leave the choice to the
                    // user, and nothing is cancelled here.
                    subStatuses.isNotEmpty() && subStatuses.size > 1 -> {
                        multipleRefusedEvent.postValue(Event(Any()))
                    }

                    else -> {
                        // No refused entry gives null; a single entry gives its id, so [id 7]
                        // yields 7.
                        val onlineOrderId = if (subStatuses.isNotEmpty()) subStatuses.first().id else null
                        // Errors and successes go to the base view model's message events, and on
                        // this path closeShiftEvent is posted only from onDone.
                        onlineOrdersRepository.cancelMyOrders(
                            subStatusId = onlineOrderId,
                            orgId = userContext.requiredOrgId(),
                            login = userContext.login,
                            onError = { message -> errorMessage.postValue(Event(message)) },
                            onSuccess = { message -> infoMessage.postValue(Event(message)) },
                            onDone = { closeShiftEvent.postValue(Event(Any())) }
                        )
                    }
                }
            }
        }
    }

}
