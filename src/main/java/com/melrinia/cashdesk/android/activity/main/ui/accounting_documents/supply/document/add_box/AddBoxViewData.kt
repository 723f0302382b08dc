/*
 * Holds bindable state for adding a box: barcode, a quantity starting at 1, a list of box strings,
 * search text and flags. Its default setters send no change notification, so callers must notify.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.util.ArrayList

class AddBoxViewData : BaseObservable() {
    @Bindable
    var checked: Boolean = false

    @Bindable
    var barcode: String? = null
    @Bindable
    var enabled: Boolean = false
    @Bindable
    var quantity: Long = 1
    @Bindable
    var boxes: List<String> = ArrayList()
    @Bindable
    var searchText: String? = ""
    @Bindable
    var listVisible: Boolean = false

}
