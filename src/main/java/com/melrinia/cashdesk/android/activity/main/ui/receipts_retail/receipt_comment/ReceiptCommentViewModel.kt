/*
 * Edits the comment of one saved receipt. On creation it reads the receipt id from saved state,
 * loads the receipt in viewModelScope, copies its comment into commentData and posts to
 * publicEvents to mark the load as done. The view edits commentData. onDone writes that text back
 * into the loaded receipt, saves it through the repository and posts an UPDATED EventReceipt on
 * receiptLiveData. onDone relies on the load having finished, because receipt is only set in the
 * init coroutine.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_comment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.EventReceipt
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.dao.ReceiptsDao
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.ReceiptsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
public class ReceiptCommentViewModel @Inject constructor(
    private val receiptsDao: ReceiptsDao,
    private val receiptsRepository: ReceiptsRepository,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * This argument is required: if receipt_id is missing, the !! throws while the view model is
     * being built.
     */
    private val receiptId: Long = state.get<Long>("receipt_id")!!
    val receiptType: ReceiptType = state.get<ReceiptType>("receiptType") ?: ReceiptType.SALE

    public val commentData: ReceiptCommentViewData = ReceiptCommentViewData()

    public val loadState: MutableLiveData<Any?> = MutableLiveData()
    public val receiptLiveData: MutableLiveData<EventReceipt> = MutableLiveData()

    private var receipt: ReceiptContainerEntity? = null

    private val events = MutableLiveData<Event<Any?>>()
    public val publicEvents: LiveData<Event<Any?>> = events

    init {
        viewModelScope.launch {
            receipt = receiptsDao.findReceiptById(receiptId)
            // A receipt that has no comment shows as an empty string.
            commentData.comment = receipt!!.comment ?: ""
            events.postValue(Event(Any()))
        }
    }


    public fun onDone(view: View?) {
        viewModelScope.launch {
            // The current text overwrites the stored comment before saving, even when that text is
            // empty.
            receipt!!.comment = commentData.comment
            receiptsRepository.saveReceipt(receipt!!)

            receiptLiveData.postValue(EventReceipt(receipt!!, ReceiptEventActionType.UPDATED, null))
        }
    }

    private data class ReceiptCommentData(val comment: String?)
}
