package com.melrinia.cashdesk.android.core.documents.keg_openings

/** Whether an opened keg is still on tap. */
enum class KegOpeningStatus {
    OPEN,
    CLOSED
}
