/*
 * Holds the dialog's title, subtitle and accept-button text, read from string resources when built
 * and left mutable so a view model can replace them.
 */
package com.melrinia.cashdesk.android.dialog.returnDelivery

import android.content.Context
import androidx.databinding.BaseObservable
import com.melrinia.cashdesk.android.activity.R

class ReturnDeliveryData(
    context: Context
): BaseObservable() {

    var title = context.getString(R.string.return_delivery_dialog_title)

    var subtitle = context.getString(R.string.return_delivery_dialog_subtitle)

    var acceptLabel = context.getString(R.string.accept)

}
