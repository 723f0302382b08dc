/*
 * Holds bindable state for adding a pallet: scanned barcode, pallet code, the matched
 * DocumentItem, a quantity starting at 1 and display flags. Here readOnly has a plain setter that
 * leaves enabled untouched, and no setter notifies.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

class AddPalletViewData : BaseObservable() {
    @Bindable
    var checked: Boolean = false
    @Bindable
    var barcode: String? = null
    @Bindable
    var palletCode: String? = null
    @Bindable
    var enabled: Boolean = false
    @Bindable
    var visible: Boolean = false
    @Bindable
    var readOnly: Boolean = false
    @Bindable
    var documentItem: DocumentItem? = null
    @Bindable
    var quantity: Long = 1

}
