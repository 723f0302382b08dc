/*
 * Loads a receipt when the view model is created and resends it to an email address on demand. The
 * init coroutine picks the local or server lookup and fills clientAddress when the stored client
 * address contains "@". onSendClick checks that address, calls resendReceipt with the container's
 * organization and sync ids, and posts a one-off event on success. The loading flag is held for
 * the duration of the call. onSendClick reads the lateinit receiptContainer, so it must run only
 * after the init load has finished.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.log.Logger
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import com.melrinia.cashdesk.android.utils.hideKeyboardFromView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptSendViewModel @Inject constructor(
        private val receiptsRepository: ReceiptsRepository,
        private val logger: Logger,
        state: SavedStateHandle

) : BaseViewModel() {

    /**
     * Both keys must be present in the saved state, since a missing value throws here.
     */
    private val receiptId: Long = state.get<Long>("id")!!
    private val serverId: Long = state.get<Long>("serverId")!!

    lateinit var receiptContainer: ReceiptContainerEntity

    val clientAddress = MutableLiveData("")

    val sendEvents = MutableLiveData<Event<Any>>()

    init {
        viewModelScope.launch {
            // Without a local id the receipt is loaded by its server id
            receiptContainer = if(receiptId == 0L) {
                receiptsRepository.loadReceiptById(serverId)
            } else {
                receiptsRepository.loadLocalReceipt(receiptId)
            }
            // A missing client, or an address without "@", leaves the field at its empty start
            // value.
            val address = receiptContainer.receipt.client?.address
            if (address != null && address.contains("@")) {
                clientAddress.postValue(address)
            }
        }
    }

    fun onSendClick(view: View) {
        viewModelScope.launch {
            // An invalid or empty email returns quietly, with no loading change and no event.
            if (!PlainUtils.isValidEmail(clientAddress.value ?: "")) return@launch
            try {
                loading.set(true)
                receiptsRepository.resendReceipt(
                        organizationId = receiptContainer.organizationId,
                        eventId = receiptContainer.syncId!!,
                        email = clientAddress.value!!
                )
                sendEvents.postValue(Event(Any()))
            } catch (e: Exception) {
                // Failures are only logged and no event is posted, so the screen gets no signal.
                logger.log(e.stackTraceToString(), true)
            } finally {
                loading.set(false)
            }
        }
        // This runs at once, because launch does not wait for the send to finish.
        view.hideKeyboardFromView()
    }
}
