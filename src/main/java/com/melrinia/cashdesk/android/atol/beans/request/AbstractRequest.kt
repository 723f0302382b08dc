/*
 * Base for request beans, holding an optional operation type string.
 */
package com.melrinia.cashdesk.android.atol.beans.request

abstract class AbstractRequest(
    val type: String? = null
)
