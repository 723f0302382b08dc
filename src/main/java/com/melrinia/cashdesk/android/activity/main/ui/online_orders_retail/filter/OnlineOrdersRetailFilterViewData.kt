/*
 * Two observable filter flags; bindings see changes only after notifyPropertyChanged.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter

import androidx.databinding.BaseObservable

class OnlineOrdersRetailFilterViewData : BaseObservable() {
    var accepted = false
    var distributed = false
}
