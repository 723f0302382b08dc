/*
 * Holds the bindable display name of one pallet list row. Callers notify BR.name after setting it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.item_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AddPalletItemViewData : BaseObservable() {
    @Bindable
    @JvmField
    var name: String? = null
}
