/*
 * Bindable holder for the comment text that the comment dialog edits.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment

import androidx.databinding.BaseObservable

class PurchaseOrderCommentViewData : BaseObservable() {

    var description: String = ""
}
