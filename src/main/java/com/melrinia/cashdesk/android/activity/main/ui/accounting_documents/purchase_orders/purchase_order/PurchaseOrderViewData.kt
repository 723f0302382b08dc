/*
 * Bindable state for one purchase order screen: comment text, order number, and editable and sent
 * flags.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order

import androidx.databinding.BaseObservable

class PurchaseOrderViewData : BaseObservable() {

    var description: String? = null

    var orderNumber: String? = null

    var editable: Boolean = false

    var sent: Boolean = false
}
