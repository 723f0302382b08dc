/*
 * Holds an operation string and a phone list that starts empty rather than null.
 */
package com.melrinia.cashdesk.android.atol.beans.entity

class PayingAgent(
    var operation: String? = null,
    var phones: MutableList<String> = mutableListOf()
)
