package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier

/** Which receipt the local web server asks to register, and for which cashier. */
data class ReceiptIdAndCashierInfoContainer(
    val receiptId: Long,
    val cashier: Cashier?
)
