/*
 * Mutable holder for an id, a date-time string and a data string, all nullable.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class OperationInfo(
    var id: Int? = null,
    var dateTime: String? = null,
    var data: String? = null,
)
