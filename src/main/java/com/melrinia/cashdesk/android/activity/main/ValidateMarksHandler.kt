package com.melrinia.cashdesk.android.activity.main

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

/**
 * Returns a callback. Only the first item with a matching uid is updated, and an unknown uid
 * changes nothing.
 */
fun validateMarksHandler(receiptItems: MutableList<ReceiptItem>) = { uid: String, markResult: Int ->
    // Results -10 and -1 leave the item's mark result unchanged
    if (markResult != -10 && markResult != -1) {
        receiptItems.firstOrNull { it.uid == uid }?.markResult = markResult
    }
}
