/*
 * Pairs cashierInn with an operation id; the secondary constructor generates a random UUID.
 */
package com.melrinia.cashdesk.android.services

import java.util.UUID

data class CashierRequest(val operationId: String, val cashierInn: String) {
    constructor(cashierInn: String) : this(UUID.randomUUID().toString(), cashierInn)
}
