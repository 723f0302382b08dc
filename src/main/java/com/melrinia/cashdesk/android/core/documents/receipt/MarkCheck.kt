package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.enums.MarkType

/**
 * A mark that failed the marking system's check, kept with the receipt: the check request id and
 * time, the position, the errors the system named, the position's mark code and the code that was
 * scanned, and the mark type.
 */
data class MarkCheck(
    val reqId: String?,
    val receiptId: Long?,
    val receiptUuid: String?,
    val itemUid: String?,
    val nomenclatureId: Long?,
    val reqTimestamp: Long?,
    val checkDate: Long?,
    val errors: String?,
    val itemCode: String?,
    val scannedCode: String?,
    val markType: MarkType?
)
