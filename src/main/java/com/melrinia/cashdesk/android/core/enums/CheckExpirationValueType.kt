package com.melrinia.cashdesk.android.core.enums

/** Outcome of checking the expiry date carried in a mark code. */
enum class CheckExpirationValueType {
    VALID,
    VALID_WITHOUT_EXPIRATION_DATE,
    NOT_VALID
}
