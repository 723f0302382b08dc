/*
 * Observable data-binding holder whose single text value never changes.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.give

import androidx.databinding.BaseObservable

class GiveOnlineOrderViewData internal constructor() : BaseObservable() {

    val text = ""
}
