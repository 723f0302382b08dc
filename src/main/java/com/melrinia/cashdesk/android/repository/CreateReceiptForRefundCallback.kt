/*
 * A shared callback that does nothing when invoked.
 */
package com.melrinia.cashdesk.android.repository

val createReceiptForRefundCallback: () -> Unit = {}
