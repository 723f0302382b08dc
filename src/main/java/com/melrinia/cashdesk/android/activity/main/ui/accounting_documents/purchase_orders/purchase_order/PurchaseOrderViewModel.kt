/*
 * Holds the state of one purchase order screen, whose order id is read from saved state under
 * "purchase_order_id". On creation it posts the stored order description once, if it has one, and
 * calls loadData. loadData reads the order and its items, fills viewData and notifies binding,
 * wraps each item in a PurchaseOrderItemItemModel and posts the list. createOrUpdate and send go
 * through the repository, and createOrUpdate calls loadData again afterwards. Results reach the
 * screen as one-shot Event values in LiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model.PurchaseOrderItemItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Inject


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PurchaseOrderViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val userContext: UserContext,
    val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {
    /**
     * The !! throws if the key is missing, so the view model cannot be built without an order id.
     */
    val orderId: Long = state["purchase_order_id"]!!

    val loadingState = MutableLiveData<Any>()

    val items = MutableLiveData<List<PurchaseOrderItemItemModel>>(listOf())
    /**
     * Refers to the same LiveData object as items, so a post to either is seen through both.
     */
    val itemsAlias = items

    val viewData = PurchaseOrderViewData()
    val itemDataEvent = MutableLiveData<Event<ItemData>>()

    val orderDataEvent = MutableLiveData<Event<PurchaseOrderData>>()
    val sendEvent = MutableLiveData<Event<Any>>()
    val descriptionEvent = MutableLiveData<Event<String>>()
    val itemEvent = MutableLiveData<Event<PurchaseOrderItemEntity>>()

    init {
        viewModelScope.launch {
            // The !! throws inside this coroutine if the order row is missing; a null or empty
            // description posts nothing.
            accountingDocumentsRepository.purchaseOrderDocumentsDao.getById(orderId)!!.description?.apply {
                if (isNotEmpty()) {
                    descriptionEvent.postValue(Event(this))
                }
            }
        }


        // Launches separately from the description lookup above, so the two may finish in either
        // order.
        loadData()
    }

    fun addPurchaseItem(v: View) {
        viewModelScope.launch {
            val order =
                accountingDocumentsRepository.purchaseOrderDocumentsDao.getById(orderId)
            val itemsToShow =
                accountingDocumentsRepository.purchaseOrderItemsDao.getByOrder(orderId)

            // Both reads must return non-null or the !! throws; the items and order go out
            // together as one event.
            orderDataEvent.postValue(Event(PurchaseOrderData(itemsToShow!!, order!!)))
        }
    }

    fun createOrUpdate(calretecData: CalretecDataWrapper, update: Boolean) {
        viewModelScope.launch {
            accountingDocumentsRepository.createOrUpdateOrderItem(
                orderId,
                calretecData,
                update
            )

            // Runs only after the repository call returns, because both steps are in one
            // coroutine, so the reload sees the change.
            loadData()
        }

    }

    fun send(view: View?) {
        // Runs on the IO dispatcher, so results leave via postValue; the success callback posts
        // sendEvent and the failure callback posts its message to errorMessage.
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            // The !! throws when no organization is current, before anything is sent.
            val organization = userContext.getCurrentOrganization()!!

            accountingDocumentsRepository.sendPurchaseOrder(orderId,
                organization,
                { sendEvent.postValue(Event(Any())) },
                { errorMessage.postValue(Event(it)) }
            )

            // Cleared once sendPurchaseOrder returns, after either callback has had its chance to
            // post.
            loading.set(false)
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val itemsToShow =
                accountingDocumentsRepository.purchaseOrderItemsDao.getByOrder(orderId)

            val order =
                accountingDocumentsRepository.purchaseOrderDocumentsDao.getById(orderId)

            // numbers are the generated data binding property ids
            viewData.orderNumber = order?.amount.toString()
            viewData.notifyPropertyChanged(530)

            // Shows the item count as text, for example three rows give "3"; a null list gives
            // "null".
            viewData.description = itemsToShow?.size.toString()
            viewData.notifyPropertyChanged(405)

            // A missing order counts as not sent.
            viewData.sent = order != null && order.isSent
            viewData.notifyPropertyChanged(BR.sent)

            val models = mutableListOf<PurchaseOrderItemItemModel>()

            // A null or empty list leaves models empty, which makes editable false below.
            if (!itemsToShow.isNullOrEmpty()) {
                models.addAll(itemsToShow.map {
                    // The order!! is reached only when there is at least one item. All three
                    // callbacks post the same ItemData built from this row's entity and the
                    // quantity they receive.
                    PurchaseOrderItemItemModel(it, order!!, { quantity ->
                        itemDataEvent.postValue(
                            Event(ItemData(it, quantity))
                        )
                    }, { quantity ->
                        itemDataEvent.postValue(
                            Event(ItemData(it, quantity))
                        )
                    }, { quantity ->
                        itemDataEvent.postValue(
                            Event(ItemData(it, quantity))
                        )
                    })
                })
            }

            // Reads sent as assigned above, so that assignment must stay first; editable (the send
            // button) is true only for an order not yet sent with at least one row.
            viewData.editable = !viewData.sent && models.isNotEmpty()
            viewData.notifyPropertyChanged(491)
            // Posted after the viewData flags are set, so the list arrives with flags that already
            // match it.
            items.postValue(models)
        }
    }

    data class ItemData(val item: PurchaseOrderItemEntity, val quantity: BigDecimal)
    data class PurchaseOrderData(val items: List<PurchaseOrderItemEntity>, val order: PurchaseOrderDocumentEntity)

}
