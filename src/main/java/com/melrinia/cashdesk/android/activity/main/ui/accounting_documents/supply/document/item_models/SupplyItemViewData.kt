/*
 * Holds bindable row fields whose setters do not notify, so each write in the row models is
 * followed by an explicit notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.item_models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SupplyItemViewData: BaseObservable() {
    @Bindable
    var title: String? = null

    @Bindable
    var countText: String? = null

    @Bindable
    var isPallet: Boolean = false
}
