/*
 * Holds the name and formatted quantity text shown for a purchase invoice item, observable by data
 * binding.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.item

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Биндинг с данными из [PurchaseInvoiceItemModel]
 */
class PurchaseInvoiceItemViewData : BaseObservable() {

    @Bindable
    var name: String? = null

    /**
     * Kept as text, which PurchaseInvoiceItemModel.addQuantity parses back into a number.
     */
    @Bindable
    var quantity: String? = null
}
