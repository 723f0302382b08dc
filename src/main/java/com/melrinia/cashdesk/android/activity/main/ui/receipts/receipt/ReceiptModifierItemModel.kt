/*
 * Wraps a modifier ReceiptItem as a list row with label 3 and the modifier layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import androidx.databinding.ObservableBoolean
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ReceiptModifierItemModel(
    val item: ReceiptItem
) : ItemViewModel {

    override val label: Int = 3


    override val layoutId: Int = R.layout.item_layout_receipt_modifier

    /**
     * Observable so a bound view updates when it changes. It starts false and, being outside the
     * constructor, is left out of equals and copy.
     */
    val selected = ObservableBoolean(false)
}
