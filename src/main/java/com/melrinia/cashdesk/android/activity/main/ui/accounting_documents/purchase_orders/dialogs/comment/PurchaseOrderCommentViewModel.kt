/*
 * Loads one purchase order by the id passed in saved state and exposes its comment for editing in
 * a dialog. Initialisation starts a coroutine that reads the document from the DAO, keeps its
 * number and copies its description into the bindable view data, then notifies the binding.
 * Results are published through result, which observers see read-only as resultLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.dao.PurchaseOrderDocumentsDao
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.models.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseOrderCommentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    userContext: UserContext,
    private val documentsDao: PurchaseOrderDocumentsDao,
    state: SavedStateHandle,
) : ViewModel() {

    /**
     * Required argument; the non-null assertion throws at construction if the key is missing.
     */
    private val purchaseOrderId = state.get<Long>("purchase_order_id")!!

    private var document: PurchaseOrderDocumentEntity? = null
    var documentNumber: String? = null

    val viewData = PurchaseOrderCommentViewData()

    val dataLiveData: LiveData<Any> = MutableLiveData()

    val result = MutableLiveData<Event<PurchaseOrderData>>()
    val resultLiveData: LiveData<Event<PurchaseOrderData>> = result


    init {
        viewModelScope.launch {
            document = documentsDao.getById(purchaseOrderId)
            documentNumber = document!!.documentNumber
            // A null description becomes an empty string to fit the non-null field.
            viewData.description = document!!.description.orEmpty()
            // Explicit notification is needed because the field is a plain var with no notifying
            // setter.
            viewData.notifyPropertyChanged(BR.description)
        }
    }

    data class PurchaseOrderData(
        val description: String,
        val orderNumber: String?,
    )
}
