/*
 * Shift snapshot of an expiry time, an Int number and a state string, all nullable.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class ShiftStatusEntity(
    var expiredTime: String? = null,
    var number: Int? = null,
    var state: String? = null,
)
