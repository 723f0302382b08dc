package com.melrinia.cashdesk.android.core.receipt_session

/**
 * A shift (receipt session) as the server exchanges it: who opened and closed it, where, on which
 * device, its local and server session numbers, when it was opened and closed, and its
 * [ReceiptSessionSyncStatus] code.
 */
data class ReceiptSession(
    var id: Long?,
    var externalId: Long?,
    var userOpenId: Long,
    var userCloseId: Long?,
    var organizationId: String?,
    var tradeObjectId: String?,
    var deviceIdentifier: String?,
    var internalSession: Long,
    var externalSession: Long?,
    var open: Long,
    var closed: Long?,
    var syncStatus: Int?
)
