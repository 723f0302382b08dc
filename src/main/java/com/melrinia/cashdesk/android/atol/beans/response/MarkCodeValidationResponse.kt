/*
 * Read-only mark code validation result; both flags are required, while error and online details
 * default to null.
 */
package com.melrinia.cashdesk.android.atol.beans.response

import com.melrinia.cashdesk.android.atol.beans.entity.OnlineValidation

data class MarkCodeValidationResponse(
    val ready: Boolean,
    val sentImcRequest: Boolean,
    val driverError: Error? = null,
    val onlineValidation: OnlineValidation? = null,
)
