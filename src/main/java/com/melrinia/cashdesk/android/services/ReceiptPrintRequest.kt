/*
 * The default argument gives each new print request its own random UUID operation id.
 */
package com.melrinia.cashdesk.android.services

import java.util.UUID

data class ReceiptPrintRequest(val operationId: String = UUID.randomUUID().toString())
