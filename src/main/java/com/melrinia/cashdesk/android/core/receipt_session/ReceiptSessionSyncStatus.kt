package com.melrinia.cashdesk.android.core.receipt_session

/** Where a shift stands with the server: still open here, closed and waiting to be sent, or sent ([code] as stored; the
 * sessions query takes every code but 0 as not yet sent). */
enum class ReceiptSessionSyncStatus(val code: Int) {
    NOT_READY(2),
    READY(1),
    SYNCHRONIZED(0)
}
