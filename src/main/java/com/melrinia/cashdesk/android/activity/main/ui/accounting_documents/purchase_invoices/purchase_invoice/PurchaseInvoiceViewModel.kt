/*
 * Backs the purchase-invoice screen. At creation it reads the invoice id from saved state, loads
 * the invoice and its items from the repository, then hands the rest of loading to LoadDataTask.
 * Each user action (create, add or delete an item, send, apply) launches a coroutine in
 * viewModelScope, calls the repository, and usually reloads data afterwards. Results reach the UI
 * as single-shot Event values posted to LiveData fields, and as property notifications on
 * viewData. The invoice and invoiceItems fields are shared state, while changedItems and
 * itemQuantities decide whether apply proceeds and how it marks the document.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item.PurchaseInvoiceItemModel
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocumentType
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel счёта на поступление
 */
@HiltViewModel
class PurchaseInvoiceViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userContext: UserContext,
    val repository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    //поступление
    lateinit var invoice: PurchaseInvoiceEntity

    //позиции поступления
    var invoiceItems: List<PurchaseInvoiceItemEntity> = ArrayList()

    //идентификатор поступления
    var invoiceId: Long? = state.get<String>("purchase_invoice_id")?.toLong()

    /**
     * Holds the bindable flags that sendDocument switches while a send is running, notifying
     * observers by numeric property id.
     */
    val viewData = PurchaseInvoiceViewData()

    val itemEvent: MutableLiveData<Event<ItemData>> = MutableLiveData()

    val invoiceDataEvent: MutableLiveData<Event<PurchaseInvoiceData>> = MutableLiveData()

    val editItemEvent: MutableLiveData<Event<PurchaseInvoiceItemEntity>> = MutableLiveData()

    val errorEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    private val itemModels: MutableLiveData<List<PurchaseInvoiceItemModel>> = MutableLiveData(emptyList())

    /**
     * This is the same LiveData instance as itemModels, so a value set through either field
     * reaches observers of both.
     */
    val items: MutableLiveData<List<PurchaseInvoiceItemModel>> = itemModels

    val positionEvent = MutableLiveData<Event<Int>>()

    //изменённые позиции
    val changedItems = LinkedHashSet<String?>()

    /**
     * apply only checks whether this map is empty. Any entry marks a document linked to a global
     * purchase order as accepted with difference.
     */
    val itemQuantities = hashMapOf<String?, Any>()

    val saveEvent = MutableLiveData<Event<Any>>()

    val closeEvent = MutableLiveData<Event<Any>>()

    val booleanEvent = MutableLiveData<Event<Boolean>>()

    init {
        state.get<String>("purchase_invoice_id")?.toLong()
        viewModelScope.launch {
            // без идентификатора поступления сообщаем об этом событием
            if (invoiceId == null)
                saveEvent.postValue(Event(Any()))
            else {
                // The invoice row must exist for this id and the item list must be non-null.
                // Otherwise the !! throws inside the launched coroutine, and loadData is never
                // reached.
                invoice = repository.purchaseInvoicesDao.getById(invoiceId!!)!!
                invoiceItems = repository.getPurchaseInvoiceItems(invoiceId!!)!!
                // loadData is called only after both invoice and invoiceItems are assigned.
                loadData()
            }
        }
    }

    /**
     * Проверить наличие добавленных и удалённых позиций. Сравниваем количество позиций поступления в базе
     * и текущее [invoiceItems]
     * @return итог сравнения размеров
     */
    private suspend fun checkAddedOrDeletedItems(): Boolean {
        // Compares only the number of stored items with the number cached in invoiceItems. For
        // example, 3 cached against 4 stored gives true. Replacing one item with another keeps the
        // counts equal and gives false. A null result from the repository also gives true.
        val newInvoiceItems = repository.getPurchaseInvoiceItems(invoiceId!!)
        return !(newInvoiceItems != null && newInvoiceItems.size == invoiceItems.size)
    }

    /**
     * Отправить документ
     */
    fun sendDocument() {
        // Runs on the IO dispatcher. canOpen and showProgress are set before the repository call
        // and restored only after it returns.
        viewModelScope.launch(Dispatchers.IO) {
            //490 и 365 - идентификаторы привязываемых свойств
            viewData.canOpen = false
            viewData.notifyPropertyChanged(490)
            viewData.showProgress = true
            viewData.notifyPropertyChanged(365)
            repository.sendPurchaseInvoiceDocument(invoiceId!!, userContext.currentOrganization!!, SendDocumentCallback(this@PurchaseInvoiceViewModel), SendDocumentErrorHandler(this@PurchaseInvoiceViewModel))
            viewData.canOpen = true
            viewData.notifyPropertyChanged(490)
            viewData.showProgress = false
            viewData.notifyPropertyChanged(365)
        }
    }

    /**
     * Загрузка данных документа
     */
    fun loadData(stateLabel: String? = null) {
        // Each call starts a separate coroutine, so callers such as createOrUpdateDocument
        // continue without waiting for LoadDataTask to finish.
        viewModelScope.launch { LoadDataTask(this@PurchaseInvoiceViewModel, stateLabel)() }
    }

    /**
     * Данные об изменённой позиции документа
     * @property [documentId] - идентификатор документа
     * @property [nomenclatureId] - идентификатор номенклатуры
     * @property [quantity] - новое количество
     */
    data class ChangedInfo(
        val documentId: Long,
        val nomenclatureId: Long,
        val quantity: BigDecimal
    )

    /**
     * Данные позиции документа
     * @property [item] - позиция
     * @property [quantity] - новое количество
     */
    data class ItemData(
        val item: PurchaseInvoiceItemEntity,
        val quantity: BigDecimal
    )

    /**
     * Данные Счёта на поступление
     * @property [items] - позиции поступления
     * @property [order] - поступление
     */
    data class PurchaseInvoiceData(
        val items: List<PurchaseInvoiceItemEntity>,
        val order: PurchaseInvoiceEntity
    )


    // Создаем поступление
    fun apply() {
        viewModelScope.launch {
            loading.set(true)

            // Items are re-read from storage rather than taken from invoiceItems. Apply proceeds
            // only when the count of changedItems equals the count of stored items. For example, 5
            // stored items and 4 changed ones post the unselected-items message, clear loading and
            // stop.
            val items = repository.getPurchaseInvoiceItems(invoiceId!!)!!
            if (changedItems.size != items.size) {
                errorMessage.postValue(Event<String>(context.getString(R.string.purchase_invoice_unselected)))
                loading.set(false)

                return@launch
            }

            val documentEntity = repository.purchaseInvoicesDao.getById(invoiceId!!)!!

            // With a GLOBAL_PURCHASE_ORDER link and no quantity entries, the flag depends on
            // whether the item count changed since the cache was loaded. With any quantity entry
            // it is true. Without such a link it is false.
            if (documentEntity.relatedDocuments.any { it.relatedDocumentType == RelatedDocumentType.GLOBAL_PURCHASE_ORDER }) {
                if (itemQuantities.isEmpty())
                    documentEntity.acceptedWithDifference = checkAddedOrDeletedItems()
                else
                    documentEntity.acceptedWithDifference = true
            } else
                documentEntity.acceptedWithDifference = false

            // The container pairs the freshly read entity with the items read at the start of
            // apply. Each item's fields are copied positionally into PurchaseInvoiceItem.
            val document = DocumentContainer(
                AccountingDocumentsRepository.toPurchaseInvoice(documentEntity),
                items.map {
                    PurchaseInvoiceItem(
                        it.uuid,
                        it.quantity,
                        it.vatId,
                        it.vatAmount,
                        it.remainQuantity,
                        it.name,
                        it.vatValue,
                        it.validEndTime,
                        it.id,
                        it.documentId,
                        it.nomenclatureId,
                        it.vendorCode,
                        it.barcode,
                        it.unitCode,
                        it.purchasePrice,
                        it.sellingPrice,
                        it.amount,
                        it.currencyCode,
                        it.nomenclatureFeatures
                    )
                }
            )

            // The first callback starts a new coroutine that deletes the local invoice row by its
            // id and posts errorEvent. The second forwards its argument to errorMessage.
            repository.editPurchaseInvoice(
                document.document.organizationId!!,
                document.document.id!!,
                document,
                {
                    viewModelScope.launch {
                        repository.purchaseInvoicesDao.deleteById(documentEntity.id)
                        errorEvent.postValue(Event(Any()))
                    }
                },
                {
                    errorMessage.postValue(Event(it))
                }
            )

            // loading is cleared once editPurchaseInvoice returns. The first callback runs its own
            // coroutine, so it may not have finished at this point.
            loading.set(false)
        }
    }

    // Создаем документ
    fun createOrUpdateDocument(purchaseInvoiceDocumentWrapper: PurchaseInvoiceDocumentWrapper) {
        viewModelScope.launch {
            // The returned id replaces invoiceId, so a screen opened without an id holds one for
            // later item, send and apply calls.
            invoiceId = repository.createOrUpdatePurchaseInvoiceDocument(
                invoiceId,
                purchaseInvoiceDocumentWrapper,
                userContext
            )
            // invoice is re-read so that the cached entity matches what the repository just
            // stored.
            invoice = repository.purchaseInvoicesDao.getById(invoiceId!!)!!

            loadData(null)
        }
    }

    // Создаем номенклатуру в поступлении
    fun createOrUpdateFromNomenclature(data: CalretecDataWrapper, purchasePrice: Boolean) {
        viewModelScope.launch {
            // Requires invoiceId to be set, as after createOrUpdateDocument. The purchasePrice
            // flag is passed to the repository unchanged.
            repository.createOrUpdatePurchaseInvoiceItem(invoiceId!!, data, purchasePrice)

            loadData(null)
        }
    }

    // Удаление номенклатуры из поступления
    fun deleteItem(purchaseInvoiceId: Long, purchaseInvoiceItemId: Long) {
        viewModelScope.launch {
            // Uses the invoice id given as an argument, not the invoiceId field. The reload that
            // follows still reads the current invoice.
            repository.deletePurchaseInvoiceItem(purchaseInvoiceId, purchaseInvoiceItemId)

            loadData(null)
        }
    }
}
