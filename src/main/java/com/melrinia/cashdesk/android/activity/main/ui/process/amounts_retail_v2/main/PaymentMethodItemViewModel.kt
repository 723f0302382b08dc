/*
 * One payment-method list row: an optional icon, a name and a click callback, drawn with a default
 * row layout, and its label is always 0.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.main

import android.graphics.drawable.Drawable
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.models.ItemViewModel

data class PaymentMethodItemViewModel(
    val icon: Drawable?,
    val name: String,
    val onClick: () -> Unit,
    override val layoutId: Int = R.layout.item_layout_payment_method,
) : ItemViewModel {

    override val label: Int
        get() = 0
}
