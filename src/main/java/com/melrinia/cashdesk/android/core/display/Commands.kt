package com.melrinia.cashdesk.android.core.display

/**
 * What the customer display shows: a QR code to pay by, or the outcome of the payment.
 */
enum class Commands {
    QR,
    SUCCESS,
    FAIL
}
