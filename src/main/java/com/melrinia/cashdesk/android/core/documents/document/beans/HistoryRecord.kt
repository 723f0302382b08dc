package com.melrinia.cashdesk.android.core.documents.document.beans

/** One entry of an accounting document's history: when, who, and what changed. */
data class HistoryRecord(
    val date: Long? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val description: String? = null
)
