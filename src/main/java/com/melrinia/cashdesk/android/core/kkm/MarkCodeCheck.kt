package com.melrinia.cashdesk.android.core.kkm

import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem

/** Receives the register's check of a position's mark code, made before the receipt is registered. */
fun interface MarkCodeCheckHolder {
    fun onChecked(item: ReceiptItem, status: MarkCodeStatus)
}

/** Asks the cashier whether to sell a position whose mark code the check refused; false stops the receipt. */
fun interface MarkCodeCheckDialog {
    fun confirm(item: ReceiptItem): Boolean
}
