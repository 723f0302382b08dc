/*
 * Holds the bindable display name of one box list row. Setting it does not notify, so callers
 * notify BR.name.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AddBoxItemViewData : BaseObservable() {
    @Bindable
    @JvmField
    var name: String? = null
}
