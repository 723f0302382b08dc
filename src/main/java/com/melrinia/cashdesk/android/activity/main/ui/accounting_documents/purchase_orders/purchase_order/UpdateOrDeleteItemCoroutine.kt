/*
 * Passes the model's order id, the item id and the quantity to the repository's
 * updateOrDeleteOrderItem, then calls loadData. loadData launches its own coroutine, so execute
 * returns before the reload finishes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import java.math.BigDecimal

internal class UpdateOrDeleteItemCoroutine(private val model : PurchaseOrderViewModel, private val itemId : Long, private val quantity : BigDecimal) {
    suspend fun execute() {
        model.accountingDocumentsRepository.updateOrDeleteOrderItem(model.orderId, itemId, quantity)
        model.loadData()
    }
}
