/*
 * Shows one receipt. The init coroutine loads it, by local id or else by server id, and posts it
 * along with the current organization through LiveData. It then builds a QR bitmap from the
 * receipt's fiscal info on a background dispatcher. menuItemReturnVisible decides whether to hide
 * the return menu item, and onReceiptHistoryReturn makes a refund copy and emits its type as a
 * one-shot event. Both read the receipt property, so they need the posted value to have arrived
 * first; postValue sets it asynchronously on the main thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.OrganizationRepository
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import com.melrinia.cashdesk.android.utils.PlainUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ReceiptViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    private val receiptsRepository: ReceiptsRepository,
    private val organizationRepository: OrganizationRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    val viewData = ReceiptViewData()

    /**
     * Both keys must be present in the saved state, or construction throws; a receiptId of 0 means
     * the receipt is looked up by serverId instead.
     */
    private val receiptId: Long = state["id"]!!
    private val serverId: Long = state["serverId"]!!

    private val receiptContainerData: MutableLiveData<ReceiptContainerEntity> = MutableLiveData()
    val receiptContainerLive: LiveData<ReceiptContainerEntity> = receiptContainerData

    private val organizationData: MutableLiveData<OrganizationEntity> = MutableLiveData()
    val organizationLive: LiveData<OrganizationEntity> = organizationData

    private val receiptContainerEvent: MutableLiveData<Event<ReceiptContainerEntity>> =
        MutableLiveData()
    val receiptContainerEventLive: LiveData<Event<ReceiptContainerEntity>> =
        receiptContainerEvent

    private val receiptTypeEvent: MutableLiveData<Event<ReceiptType>> =
        MutableLiveData()
    val receiptTypeEventLive: LiveData<Event<ReceiptType>> = receiptTypeEvent

    private val returnVisibleEvent = MutableLiveData<Event<Boolean>>()
    val returnVisibleEventLive: LiveData<Event<Boolean>> = returnVisibleEvent


    init {
        viewModelScope.launch {
            val receipt: ReceiptContainerEntity?
            if (receiptId == 0L) {
                receipt = receiptsRepository.loadReceiptById(serverId)
            } else {
                receipt = receiptsRepository.loadLocalReceipt(receiptId)
            }

            receiptContainerData.postValue(receipt)
            organizationData.postValue(organizationRepository.loadOrganization(userContext.requiredOrgId()))

            // Bitmap generation runs off the main thread, so the binding is told to refresh by
            // notifyChange once the bitmap is set.
            viewModelScope.launch(Dispatchers.Default) {
                receipt?.fiscalizationInfo?.fiscalInfo?.apply {
                    // An empty or null receipt string is stored as null in the fiscal info before
                    // url() is built from it.
                    this.receipt = if (receipt.fiscalizationInfo?.receipt.isNullOrEmpty()) null else
                        receipt.fiscalizationInfo?.receipt
                    // When url() returns null, no bitmap is made and the view data stays
                    // unchanged.
                    this.url()?.let { url ->
                        viewData.bitmap = PlainUtils.generateQrBitmap(url);
                        // notify the binding that the QR image changed
                        viewData.notifyChange()
                    }
                }
            }
        }
    }

    /**
     * Needs the receipt to be loaded, because of the !!. A null result from the repository counts
     * as not refunded. Payment values of the non-deleted refunds are summed, so refunds with
     * payments 100 and -100 total zero and give false.
     */
    private suspend fun isRefundedReceipt(): Boolean {
        val refundReceipts = receiptsRepository.findAllRefundReceiptsById(receipt!!.key!!) ?: return false
        return refundReceipts
            .filter { it.status != ReceiptStatus.DELETED }
            .filter { it.receipt.payments?.isNotEmpty() == true }
            .flatMap { it.receipt.payments.entries }
            .fold(BigDecimal.ZERO) { acc, e -> MathUtils.sum(acc, e.value) }
            .compareTo(BigDecimal.ZERO) != 0
    }

    /**
     * Only ever posts false. When none of the conditions hold, nothing is posted and observers
     * keep their current state. isRefundedReceipt runs before the permission check.
     */
    suspend fun menuItemReturnVisible() {
        val saleReturnVisible = isRefundedReceipt()

        if (
            !userContext.hasPermission(Permission.RECEIPTS_REFUND)
            || receipt?.status == ReceiptStatus.DELETED
            || receipt?.status == ReceiptStatus.REJECTED
            || ReceiptType.inverse(receipt!!.receipt.type) == null
            || saleReturnVisible
        ) {
            returnVisibleEvent.postValue(Event(false))
        }
    }

    fun onReceiptHistoryReturn() {
        viewModelScope.launch {
            // Only SALE and PURCHASE receipts get a refund copy. currentTradeOject must be
            // non-null, or the !! throws.
            if (receipt?.receipt?.type == ReceiptType.SALE || receipt?.receipt?.type == ReceiptType.PURCHASE) {
                receiptTypeEvent.postValue(Event(
                    receiptsRepository.createRefundReceiptCopy(
                        receipt(), organizationId = userContext.requiredOrgId(), tradeObject = userContext.currentTradeOject!!
                    ).receipt.type
                ))
            }
        }
    }

    /**
     * Throws if the receipt has not been posted yet, unlike the nullable receipt property below.
     */
    fun receipt() = receiptContainerData.value!!

    val receipt get() = receiptContainerLive.value
}
