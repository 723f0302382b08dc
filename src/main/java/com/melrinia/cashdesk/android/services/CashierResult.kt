/*
 * Carries an operationId plus a nullable cashier and a nullable deviceToken.
 */
package com.melrinia.cashdesk.android.services

data class CashierResult(val operationId: String, val cashier: String?, val deviceToken: String?) {}
