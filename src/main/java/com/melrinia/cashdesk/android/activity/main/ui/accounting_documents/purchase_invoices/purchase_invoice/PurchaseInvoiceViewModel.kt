package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.model.PurchaseInvoiceDocumentWrapper
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocumentType
import com.melrinia.cashdesk.android.models.BaseViewModel
import com.melrinia.cashdesk.android.models.Event
import kotlinx.coroutines.launch

class PurchaseInvoiceViewModel : BaseViewModel() {

    // Создаем поступление
    fun apply() {
        viewModelScope.launch {
            loading.set(true)

            // invoiceId must already be set by createOrUpdateDocument; otherwise this throws.
            val items = repository.getPurchaseInvoiceItems(invoiceId!!)!!
            // Acceptance is refused unless every item has a changedItems entry. For example, 3
            // items with 2 changed shows purchase_invoice_unselected. loading is reset before
            // returning so the indicator does not stay on.
            if (changedItems.size != items.size) {
                errorMessage.postValue(Event<String>(context.getString(R.string.purchase_invoice_unselected)))
                loading.set(false)

                return@launch
            }

            val documentEntity = repository.getPurchaseInvoiceDocumentEntity(invoiceId!!)!!

            // isAcceptedWithDifference is set only for invoices linked to a GLOBAL_PURCHASE_ORDER.
            // Any recorded entry in itemQuantities marks a difference; otherwise
            // checkAddedOrDeletedItems decides. Unlinked invoices are always false.
            if (documentEntity.relatedDocuments.any { it.relatedDocumentType == RelatedDocumentType.GLOBAL_PURCHASE_ORDER }) {
                if (itemQuantities.isEmpty())
                    documentEntity.isAcceptedWithDifference = checkAddedOrDeletedItems()
                else
                    documentEntity.isAcceptedWithDifference = true
            } else
                documentEntity.isAcceptedWithDifference = false

            val document = DocumentContainer(
                repository.toPurchaseInvoice(documentEntity),
                items.map {
                    // The arguments are positional, so their order must follow the
                    // PurchaseInvoiceItem constructor. Swapping same-typed values such as the
                    // quantities or prices would still compile.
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

            repository.editPurchaseInvoice(
                document.document.organizationId,
                document.document.id!!,
                document,
                {
                    // The first callback deletes the stored invoice and posts errorEvent in its
                    // own coroutine.
                    viewModelScope.launch {
                        repository.deletePurchaseInvoiceById(documentEntity.id)
                        errorEvent.postValue(Event(Any()))
                    }
                },
                {
                    errorMessage.postValue(Event(it))
                }
            )

            loading.set(false)
        }
    }

    // Создаем документ
    fun createOrUpdateDocument(purchaseInvoiceDocumentWrapper: PurchaseInvoiceDocumentWrapper) {
        viewModelScope.launch {
            // The returned id replaces invoiceId, so later calls pass this same document back.
            invoiceId = repository.createOrUpdatePurchaseInvoiceDocument(
                invoiceId,
                purchaseInvoiceDocumentWrapper,
                userContext
            )

            loadData(null)
        }
    }

    // Создаем номенклатуру в поступлении
    fun createOrUpdateFromNomenclature(data: CalretecDataWrapper, purchasePrice: Boolean) {
        viewModelScope.launch {
            repository.updatePurchaseInvoiceItems(invoiceId!!, data, purchasePrice)

            loadData(null)
        }
    }

    // Удаление номенклатуры из поступления
    fun deleteItem(purchaseInvoiceId: Long, purchaseInvoiceItemId: Long) {
        viewModelScope.launch {
            repository.deletePurchaseInvoiceItem(purchaseInvoiceId, purchaseInvoiceItemId)

            loadData(null)
        }
    }
}
