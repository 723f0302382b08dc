package com.melrinia.cashdesk.android.core.documents.receipt

import com.google.gson.annotations.SerializedName

/**
 * One entry of a receipt's history: who did what, from which device, and when. Its text is one
 * value, written as comment or as description, stored as description (entries stored as comment read too).
 */
data class ReceiptHistory(
    val id: Long? = null,
    val receiptId: Long? = null,
    val deviceToken: String? = null,
    val actionType: ReceiptActionType? = null,
    val date: Long = System.currentTimeMillis(),
    @Transient val comment: String? = null,
    val userName: String? = null,
    @SerializedName("description", alternate = ["comment"]) val description: String? = comment
)
