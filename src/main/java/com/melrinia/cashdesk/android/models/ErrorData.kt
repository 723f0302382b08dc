/*
 * Pairs a snackbar type with its message for showTypedSnackbar.
 */
package com.melrinia.cashdesk.android.models

data class ErrorData(
    val type: SnackType,
    val message: String
)
