package com.melrinia.cashdesk.android.core

/** Outcome of an operation on a device or the server. */
enum class OperationStatus {
    SUCCESS,
    PENDING,
    RETRY_LATER,
    FAIL
}
