/*
 * Wraps a single mutable phone list, which is empty by default rather than null.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class ReceivePaymentsOperator(
    var phones: MutableList<String> = mutableListOf()
)
