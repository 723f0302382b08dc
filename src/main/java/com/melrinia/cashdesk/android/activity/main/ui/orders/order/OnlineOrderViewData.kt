/*
 * Holds order screen texts for data binding: an empty title and subtitle, and a return button
 * label read from string resources when the object is created.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.content.Context
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R

class OnlineOrderViewData(context: Context) : BaseObservable() {

    var titleText: String = ""
    var subtitleText: String = ""
    var returnButtonText: String = context.getString(R.string.button_return_order)
}
