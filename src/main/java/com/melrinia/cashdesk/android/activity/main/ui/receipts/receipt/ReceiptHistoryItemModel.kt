/*
 * Wraps one ReceiptHistory entry as a list row, pairing it with the history row layout.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.models.ItemViewModel

data class ReceiptHistoryItemModel(
    val item: ReceiptHistory
) : ItemViewModel {

    /**
     * Label 2 sets history rows apart from item (0), payment (1) and modifier (3) rows.
     */
    override val label: Int = 2


    override val layoutId: Int = R.layout.item_layout_receipt_history_item
}
