/*
 * Pairs a type with a Double sum; unlike the other holders, its fields are vals and cannot be
 * reassigned.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class VatEntity(
    val type: String? = null,
    val sum: Double? = null,
)
