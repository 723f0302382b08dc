package com.melrinia.cashdesk.android.core.documents.receipt

/** Result of checking a position's mark code (the status the register reports, tag 2106). */
enum class MarkCodeStatus(val code: Int) {
    NOT_CHECKED(0),
    VALID(1),
    INVALID(2),
    NOT_VERIFIED(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): MarkCodeStatus? = values().firstOrNull { it.code == code }
    }
}
