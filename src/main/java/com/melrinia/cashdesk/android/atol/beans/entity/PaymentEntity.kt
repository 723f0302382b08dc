/*
 * Pairs a payment type with a Double sum; both default to null.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class PaymentEntity(
    var type: String? = null,
    var sum: Double? = null,
)
