/*
 * Bindable display strings and sent flag for one purchase order line row.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.item_model

import androidx.databinding.BaseObservable

class PurchaseOrderItemItemViewData : BaseObservable() {

    var name: String? = null

    var quantity: String? = null

    var amount: String? = null

    var sent = false
}
