package com.melrinia.cashdesk.android.core.kkm.receipt

/** Why a correction receipt is made (tag 1173). */
enum class CorrectionReason(val code: Int, val description: String) {
    SELF(0, "Самостоятельно"),
    BY_PRECEPT(1, "По предписанию")
}
