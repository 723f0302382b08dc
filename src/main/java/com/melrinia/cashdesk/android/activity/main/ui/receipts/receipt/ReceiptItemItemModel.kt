/*
 * Wraps a ReceiptItem as a list row with label 0 and the item row layout. It carries the print
 * flag and the modifier items shown under it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ReceiptItemItemModel(
    val item: ReceiptItem,
    val printFeature: Boolean,
    val modifiers: List<ReceiptItem>
) : ItemViewModel {

    override val label: Int = 0


    override val layoutId: Int = R.layout.item_layout_receipt_item_item
}
