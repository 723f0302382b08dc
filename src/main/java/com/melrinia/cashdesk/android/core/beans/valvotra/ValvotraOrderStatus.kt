package com.melrinia.cashdesk.android.core.beans.valvotra

/**
 * State of an instalment order. The names are the server's values and the text kept in the
 * orders table (the reports compare 'COMPLETED' and 'REFUNDED' in SQL).
 */
enum class ValvotraOrderStatus {
    CREATED,
    SCORING,
    REJECTED,
    APPROVED,
    CANCELLED,
    REFUNDED,
    COMPLETED
}
