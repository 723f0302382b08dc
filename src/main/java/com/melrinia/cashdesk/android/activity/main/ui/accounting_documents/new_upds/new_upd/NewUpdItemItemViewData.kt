/*
 * Observable holder for a product row's bound name and quantity text; callers send the change
 * notifications themselves.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import androidx.databinding.BaseObservable

class NewUpdItemItemViewData : BaseObservable() {

    var name: String? = null
    var quantityText: String? = null

}
