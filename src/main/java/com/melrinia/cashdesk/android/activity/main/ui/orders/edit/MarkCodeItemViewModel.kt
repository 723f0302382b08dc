/*
 * Describes a mark-code row for an online order item. It carries the item, a callback and a
 * LiveData holding the code, so whoever holds the row shares that code value. The companion builds
 * a colored serial label from fixed text.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.models.ItemViewModel

data class MarkCodeItemViewModel(
    val update: () -> Unit,
    val item: OnlineOrderItem,
    val code: MutableLiveData<String>,
    val contains: Boolean,
    val weightMark: Boolean?
) : ItemViewModel {

    override val layoutId: Int = R.layout.item_layout_weight_mark_code_item
    override val label: Int = 1

    companion object {
        @JvmStatic
        fun makeSerialSpan(context: Context): SpannableString {
            val serial = "Serial: null"
            // The color comes from the given context's resources, so the same span can differ
            // between themes.
            val span = SpannableString(serial)
            // The span covers the whole text, from 0 to its length; SPAN_INCLUSIVE_INCLUSIVE also
            // applies the color to text inserted at either end.
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGrayText)),
                0,
                serial.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return span
        }
    }
}
