package com.melrinia.cashdesk.android.core.receipt_session

/** Where a shift stands with the server: still open here, closed and waiting to be sent, or sent ([code] as stored). */
enum class ReceiptSessionSyncStatus(val code: Int) {
    NOT_READY(0),
    READY(1),
    SYNCHRONIZED(2)
}
