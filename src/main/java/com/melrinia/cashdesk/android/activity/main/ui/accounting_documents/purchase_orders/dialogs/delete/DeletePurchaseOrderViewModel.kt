/*
 * Deletes one purchase order, identified by the id from saved state, when delete is called, and
 * reports completion through deleted.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class DeletePurchaseOrderViewModel @Inject constructor(
    state: SavedStateHandle,
    private val documentsDao: PurchaseOrderDocumentsDao,
) : ViewModel() {

    /**
     * A missing argument makes the non-null assertion throw when the model is created.
     */
    private val purchaseOrderId: Long = state.get<Long>("purchaseOrderId")!!

    val deletedEvent = MutableLiveData<Event<Boolean>>()
    val deleted: LiveData<Event<Boolean>> = deletedEvent

    fun delete() {
        viewModelScope.launch {
            documentsDao.deleteById(purchaseOrderId)
            // Posted only after deleteById returns, so observers learn of the deletion once the
            // DAO call is done.
            deletedEvent.postValue(Event(true))
        }
    }
}
