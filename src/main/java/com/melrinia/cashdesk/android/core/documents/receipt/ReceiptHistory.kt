package com.melrinia.cashdesk.android.core.documents.receipt

/** One entry of a receipt's history: who did what, from which device, and when. */
data class ReceiptHistory(
    val id: Long? = null,
    val receiptId: Long? = null,
    val deviceToken: String? = null,
    val actionType: ReceiptActionType? = null,
    val date: Long = System.currentTimeMillis(),
    val comment: String? = null,
    val userName: String? = null,
    val description: String? = null
)
