package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice

import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.models.Event

/**
 * Корутина добавления позиции в счёт на поступление
 */
class AddPurchaseInvoiceItemCoroutine(private val viewModel: PurchaseInvoiceViewModel) {

    /**
     * Both reads must return non-null; otherwise !! throws and no event is posted.
     */
    suspend fun execute() {
        //получаем из репозитория обновлённые данные
        val order: PurchaseInvoiceEntity? =
            viewModel.repository.purchaseInvoicesDao.getById(viewModel.invoiceId!!)
        // Items are read after the invoice, so the event pairs them from two separate queries.
        val items = viewModel.repository.getPurchaseInvoiceItems(viewModel.invoiceId!!)
        //передаём обновлённые данные через событие
        viewModel.invoiceDataEvent.postValue(
            Event(
                PurchaseInvoiceViewModel.PurchaseInvoiceData(items!!, order!!)
            )
        )
    }
}
